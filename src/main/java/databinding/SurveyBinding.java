/*
 * Binds activity_survey to one object with several aliases. bind casts the root to
 * ConstraintLayout and looks up rcvSurvey three times and frNative three times. As a result,
 * rcvSurvey, recyclerView and rcv are one RecyclerView, and nativeContainer, nativeAdView and
 * adPlaceholder are one FrameLayout. adsLayout is a separate frame with its own id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_survey, which the three survey screens share; each reaches the list and the ad frame by its own name.
 */
public final class SurveyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The three list fields are interchangeable; setting an adapter through one replaces whatever
     * another set.
     */
    @NonNull
    public final RecyclerView rcvSurvey;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final TextView tvNext;
    /**
     * Resolved from adsLayout, not frNative, so it is a different view from the three aliased
     * frames below.
     */
    @NonNull
    public final FrameLayout adsLayout;
    /**
     * These three fields all refer to the frNative view, so views added through one appear in the
     * others.
     */
    @NonNull
    public final FrameLayout nativeContainer;
    @NonNull
    public final FrameLayout nativeAdView;
    @NonNull
    public final FrameLayout adPlaceholder;

    private SurveyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvSurvey, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rcv, @NonNull TextView tvNext, @NonNull FrameLayout adsLayout, @NonNull FrameLayout nativeContainer, @NonNull FrameLayout nativeAdView, @NonNull FrameLayout adPlaceholder) {
        this.rootView = rootView;
        this.rcvSurvey = rcvSurvey;
        this.recyclerView = recyclerView;
        this.rcv = rcv;
        this.tvNext = tvNext;
        this.adsLayout = adsLayout;
        this.nativeContainer = nativeContainer;
        this.nativeAdView = nativeAdView;
        this.adPlaceholder = adPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_survey, null, false));
    }

    @NonNull
    public static SurveyBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor order: the list three times, tvNext, adsLayout, then the
        // native frame three times. Changing one alias means editing its matching position here.
        return new SurveyBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rcvSurvey),
                ViewBindings.findChildViewById(rootView, R.id.rcvSurvey),
                ViewBindings.findChildViewById(rootView, R.id.rcvSurvey),
                ViewBindings.findChildViewById(rootView, R.id.tvNext),
                ViewBindings.findChildViewById(rootView, R.id.adsLayout),
                ViewBindings.findChildViewById(rootView, R.id.frNative),
                ViewBindings.findChildViewById(rootView, R.id.frNative),
                ViewBindings.findChildViewById(rootView, R.id.frNative));
    }
}
