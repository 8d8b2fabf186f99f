// Stand-in for an internal class of the Chartboost SDK, named by the app's dispatcher classes.
// The ad manager that shows a request: the stand-in has no network and no assets, so nothing is shown.
package com.chartboost.sdk.impl;

import ads.core.AppRequest;
import com.chartboost.sdk.internal.Model.CBError;

public class o_2 {
    /** The ad type. */
    public final Source b = new Source();
    /** Connectivity. */
    public final Reachability c = new Reachability();
    /** Asset check. */
    public final AssetCheck d = new AssetCheck();
    /** Payload loader. */
    public final Network f = new Network();
    /** The current show task. */
    public g_2 r;

    /** Reports a request that cannot be shown. */
    public void q(AppRequest request, CBError.b_2 error) {
        c7_2.d("show failed: " + error, null);
    }

    /** Reports a request whose ad is missing or incomplete. */
    public void s(AppRequest request, CBError.b_2 error) {
        c7_2.d("show failed: " + error, null);
    }

    /** Records a tracking event. */
    public void b_6(j1_2 event) {}

    /** Shows the request's ad. */
    public void t(AppRequest request) {}

    public static class Source {
        public String a;
    }

    public static class Reachability {
        public boolean b() {
            return false;
        }
    }

    public static class AssetCheck {
        public boolean a(AppRequest.Ad ad) {
            return false;
        }
    }

    public static class Network {
        public void c(String impressionId, String payload, boolean render, Object callback) {}
    }
}
