/*
 * View binding, not data binding, for activity_splash_inter2_floor. inflate creates the layout
 * detached, looks up a banner frame, an app logo and a spacer line under the root, and wraps them
 * together with the root. getRoot returns the stored ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IncludeItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull public final ConstraintLayout rootLayout ;
    @NonNull public final FrameLayout frBanner;
    @NonNull public final ImageView ivAppLogo;
    @NonNull public final View lineSpaceAds;
    public IncludeItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frBanner, @NonNull ImageView ivAppLogo, @NonNull View lineSpaceAds) {
        this.rootLayout = rootLayout;
        this.frBanner = frBanner;
        this.ivAppLogo = ivAppLogo;
        this.lineSpaceAds = lineSpaceAds;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The stored root field serves as the binding's root, so callers attach this view after
        // inflating.
        return rootLayout;
    }

    @NonNull
    public static IncludeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and attach set to false, the hierarchy is not added anywhere and no
        // parent's layout params are applied.
        android.view.View root = inflater.inflate(com.bratatro.plantdetect.plantidentifier.R.layout.activity_splash_inter2_floor, null, false);
        return new IncludeItemBinding((ConstraintLayout) root,
                androidx.viewbinding.ViewBindings.findChildViewById(root, com.bratatro.plantdetect.plantidentifier.R.id.frBanner),
                androidx.viewbinding.ViewBindings.findChildViewById(root, com.bratatro.plantdetect.plantidentifier.R.id.ivAppLogo),
                androidx.viewbinding.ViewBindings.findChildViewById(root, com.bratatro.plantdetect.plantidentifier.R.id.lineSpaceAds));
    }
}
