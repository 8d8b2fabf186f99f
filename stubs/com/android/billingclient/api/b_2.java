// Stand-in for Google Play Billing: the fixed billing results the app names (service disconnected, developer error
// for a missing purchase token, feature not supported).
package com.android.billingclient.api;

public final class b_2 {
    public static final a_2 b = new a_2(-2);
    public static final a_2 i = new a_2(5);
    public static final a_2 l = new a_2(-1);

    private b_2() {
    }
}
