// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

import java.util.List;
import kotlin.jvm.functions.Function1;

public class Y9 {
    public static void b(Y9 target, Function1<?, ?> callback, Object billingResult, List<?> purchases) {}
}
