/*
 * Binds fragment_onboarding_full, which exposes only its root and one ad frame. inflate accepts a
 * parent and an attach flag in the fragment style and sends the result to bind. bind casts the
 * root and finds the frame by its frNativeAds id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of fragment_onboarding_full.
 */
public final class FragmentOnboardingFullBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Named adContainer but looked up by the frNativeAds id, the same id fragment_onboarding_ads
     * uses for its ad frames.
     */
    @NonNull
    public final FrameLayout adContainer;

    private FragmentOnboardingFullBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching waits for the flag below.
        View root = inflater.inflate(R.layout.fragment_onboarding_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingFullBinding bind(@NonNull View rootView) {
        return new FragmentOnboardingFullBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.frNativeAds));
    }
}
