// Stand-in for Google Play Billing: acknowledge-purchase parameters (a: the purchase token).
package t4;

public class a_2 {
    public String a;
}
