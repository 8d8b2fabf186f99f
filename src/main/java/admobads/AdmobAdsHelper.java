/*
 * Holds one shared instance whose public fields the show code reads and writes directly.
 */
package admobads;

import android.app.Dialog;

/**
 * State of AdMob interstitial shows: the show counter and the loading dialog on screen.
 */
public final class AdmobAdsHelper {
    private static final AdmobAdsHelper instance = new AdmobAdsHelper();

    public int showCount;
    public Dialog loadingDialog;

    public static AdmobAdsHelper getInstance() {
        return instance;
    }

    public void dismissLoadingDialog() {
        try {
            // Checks isShowing so that a dialog already gone is left alone. An exception from
            // dismissing is caught and printed, not thrown.
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
