/*
 * Holds one onboarding screen's root ConstraintLayout and its three FrameLayouts as final
 * references, with no inflation or lookup of its own; getRoot hands back the root so the owning
 * fragment can return it as its view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_onboarding_ads_full_screen; OnboardingAdsFullScreenFragment looks its views up and builds it: the ad placeholder, the native frame and the full-screen native frame.
 */
public final class FragmentOnboardingAdsFullScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final FrameLayout frameThird;

    /**
     * The caller must pass the frames in the declared order: all three are FrameLayouts, so a
     * swapped pair still compiles.
     */
    public FragmentOnboardingAdsFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird) {
        this.rootView = rootView;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
