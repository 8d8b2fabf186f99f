/*
 * Gives the light meter screen typed fields for the five views it names in activity_light_meter.
 * inflate builds the layout unattached and passes it to bind, and bind can also be called alone on
 * a root built elsewhere. Every field is fixed once the constructor runs, so one binding always
 * reflects exactly one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;
import com.bratatro.plantdetect.plantidentifier.ui.lightMeter.LuxProgressView;

/**
 * View binding of activity_light_meter.
 */
public final class ActivityLightMeterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvHowToUse;
    @NonNull
    public final TextView tvValue;
    /**
     * Typed as LuxProgressView, so the view with id lightProgress must be that class or a
     * subclass, or the call in bind fails with a ClassCastException.
     */
    @NonNull
    public final LuxProgressView lightProgress;
    @NonNull
    public final FrameLayout frAds;

    private ActivityLightMeterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvHowToUse, @NonNull TextView tvValue, @NonNull LuxProgressView lightProgress, @NonNull FrameLayout frAds) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvHowToUse = tvHowToUse;
        this.tvValue = tvValue;
        this.lightProgress = lightProgress;
        this.frAds = frAds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLightMeterBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_light_meter, null, false));
    }

    @NonNull
    public static ActivityLightMeterBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. Each child is found by id under the root, and the
        // generic lookup is cast to the constructor's parameter type at this call.
        return new ActivityLightMeterBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.ivBack),
                ViewBindings.findChildViewById(rootView, R.id.tvHowToUse),
                ViewBindings.findChildViewById(rootView, R.id.tvValue),
                ViewBindings.findChildViewById(rootView, R.id.lightProgress),
                ViewBindings.findChildViewById(rootView, R.id.frAds));
    }
}
