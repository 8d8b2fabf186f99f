// Stand-in for the Chartboost SDK's ad request (the SDK code keeps it in ads.core): its location (b), the
// ad it got (e, or null) and whether its show has started (g).
package ads.core;

public class AppRequest {
    public String b;
    public Ad e;
    public boolean g;

    /** A fetched ad: whether it renders from a payload (B), its impression id (j) and payload (k). */
    public static class Ad {
        public boolean B;
        public String j;
        public String k;
    }
}
