/*
 * Process-wide singleton whose public mutable fields hold interstitial display state;
 * MaxShowListener reads the loading dialog from it.
 */
package maxads;

import android.app.Dialog;

/**
 * State of MAX interstitial shows: the show counter and the loading dialog on screen.
 */
public final class MaxAdsHelper {
    private static final MaxAdsHelper instance = new MaxAdsHelper();

    public int showCount;
    public Dialog loadingDialog;

    public static MaxAdsHelper getInstance() {
        return instance;
    }

    public void dismissLoadingDialog() {
        try {
            // The isShowing check and the catch both guard dismiss, which can throw once the
            // dialog's window is gone.
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
