/*
 * Holds the views of one full onboarding page: the root, a dot image, two ad frames, the page
 * image and three TextViews, with getRoot returning the root for the fragment to show. It looks
 * nothing up itself; whoever constructs it supplies every view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_onboarding_full_fragment; OnboardingFullFragment looks its views up and builds it.
 */
public final class OnboardingFullBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView dot;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    public final FrameLayout frAds;
    @NonNull
    public final ImageView imgOnboarding;
    @NonNull
    public final TextView tvDesOnboard;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitleOnboard;

    /**
     * Arguments are stored as given, in the declared order; the three TextViews and the two
     * FrameLayouts each share a type, so a swap still compiles and puts text or ads in the wrong
     * place.
     */
    public OnboardingFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dot, @NonNull FrameLayout flAdplaceholder, @NonNull FrameLayout frAds, @NonNull ImageView imgOnboarding, @NonNull TextView tvDesOnboard, @NonNull TextView tvNext, @NonNull TextView tvTitleOnboard) {
        this.rootView = rootView;
        this.dot = dot;
        this.flAdplaceholder = flAdplaceholder;
        this.frAds = frAds;
        this.imgOnboarding = imgOnboarding;
        this.tvDesOnboard = tvDesOnboard;
        this.tvNext = tvNext;
        this.tvTitleOnboard = tvTitleOnboard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
