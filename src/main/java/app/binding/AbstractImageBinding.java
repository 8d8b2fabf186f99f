/*
 * Base data binding for a layout whose only exposed view is a single ImageView, stored final at
 * construction; no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractImageBinding(Object _bindingComponent, View _root
        , @NonNull ImageView image
        ) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }

    @NonNull
    public final ImageView image;
}
