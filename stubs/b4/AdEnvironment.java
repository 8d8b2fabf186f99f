// Stand-in for the Apero ad library's environment flag (b4.AdEnvironment): whether the dev variant is configured.
package b4;

public final class AdEnvironment {
    public static boolean variantDev;

    private AdEnvironment() {}
}
