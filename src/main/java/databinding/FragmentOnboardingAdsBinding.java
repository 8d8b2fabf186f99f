/*
 * Binds fragment_onboarding_ads with a fragment-style inflate that takes a parent container and an
 * attach flag, then always routes the new tree through bind. bind casts the root and fills the
 * fields by id. adContainer and nativeAdContainer come from the same id, so both name one
 * FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of fragment_onboarding_ads.
 */
public final class FragmentOnboardingAdsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Points at the frNativeAds view, the same object as nativeAdContainer; content added through
     * either field lands in one container.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout nativeAdContainer;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvCountDown;

    private FragmentOnboardingAdsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout nativeAdContainer, @NonNull ImageView ivClose, @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.nativeAdContainer = nativeAdContainer;
        this.ivClose = ivClose;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent's type without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_onboarding_ads, parent, false);
        // Attaching happens only when the flag asks for it, so a fragment that returns the root
        // from its view creation gets a detached tree. When the flag is true, parent must be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingAdsBinding bind(@NonNull View rootView) {
        return new FragmentOnboardingAdsBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.frNativeAds),
                ViewBindings.findChildViewById(rootView, R.id.frNativeAds),
                ViewBindings.findChildViewById(rootView, R.id.ivClose),
                ViewBindings.findChildViewById(rootView, R.id.tvCountDown));
    }
}
