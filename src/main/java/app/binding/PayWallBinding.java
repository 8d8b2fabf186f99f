/*
 * Holds the paywall's views for its generated data-binding subclass: one CardView button, a close
 * image, a LinearLayout per plan and five TextViews for prices and links. It sets no listeners or
 * text; screen code reaches the views through these public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the paywall binding (activity_pay_wall): the buy button, close, the two plans, their
 * prices and the terms and policy links.
 */
public abstract class PayWallBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvStartFreeTrial;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llWeekly;
    @NonNull
    public final LinearLayout llYearly;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvWeeklyPrice;
    @NonNull
    public final TextView tvWeeklyEquivalent;
    @NonNull
    public final TextView tvYearlyPrice;
    @NonNull
    public final TextView tvTerm;

    protected PayWallBinding(Object _bindingComponent, View _root, CardView cvStartFreeTrial, ImageView ivClose,
            LinearLayout llWeekly, LinearLayout llYearly, TextView tvPolicy, TextView tvWeeklyPrice,
            TextView tvWeeklyEquivalent, TextView tvYearlyPrice, TextView tvTerm) {
        // The 0 is the number of observable fields this binding tracks: none.
        super(_bindingComponent, _root, 0);
        // The five TextView arguments arrive in the order policy, weekly price, weekly equivalent,
        // yearly price, term; a misordered caller still compiles.
        this.cvStartFreeTrial = cvStartFreeTrial;
        this.ivClose = ivClose;
        this.llWeekly = llWeekly;
        this.llYearly = llYearly;
        this.tvPolicy = tvPolicy;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvWeeklyEquivalent = tvWeeklyEquivalent;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvTerm = tvTerm;
    }
}
