/*
 * Abstract base for a row with an ImageView and two TextViews, which subclasses must pass in the
 * order icon, textFirst, textSecond.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textSecond;

    public TwoTextBaseBinding(Object _bindingComponent, View _root, android.widget.ImageView icon, android.widget.TextView textFirst, android.widget.TextView textSecond) {
        // Zero local field slots, so no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
