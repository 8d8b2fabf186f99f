/*
 * Abstract base keeping only the three arrow ImageViews of the settings layout, for the language,
 * policy and share rows.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowLanguage;
    @NonNull
    public final android.widget.ImageView arrowPolicy;
    @NonNull
    public final android.widget.ImageView arrowShare;

    public SettingsBaseBinding(Object _bindingComponent, View _root, android.widget.ImageView arrowLanguage, android.widget.ImageView arrowPolicy, android.widget.ImageView arrowShare) {
        // Zero local field slots, so nothing observable is tracked.
        super(_bindingComponent, _root, 0);
        this.arrowLanguage = arrowLanguage;
        this.arrowPolicy = arrowPolicy;
        this.arrowShare = arrowShare;
    }
}
