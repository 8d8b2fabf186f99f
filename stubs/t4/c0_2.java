// Stand-in for Google Play Billing: the log entry the client writes for a failed call (reason, operation, result).
package t4;

public final class c0_2 {
    private c0_2() {
    }

    public static String a(int reason, int operation, com.android.billingclient.api.a_2 result) {
        return "reason " + reason + ", operation " + operation + ", " + result;
    }
}
