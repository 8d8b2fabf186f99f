/*
 * Base data binding for a language list row, exposing a check-mark image, a flag image and a name
 * text view; subclasses supply them to the constructor in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLanguageItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractLanguageItemBinding(Object _bindingComponent, View _root
        , ImageView imgChecked
        , ImageView imgFlag
        , TextView tvName
        ) {
        // Zero observed local fields, so no observable change triggers a rebind of this row.
        super(_bindingComponent, _root, 0);
        this.imgChecked = imgChecked;
        this.imgFlag = imgFlag;
        this.tvName = tvName;
    }

    @NonNull
    public final ImageView imgChecked;
    @NonNull
    public final ImageView imgFlag;
    @NonNull
    public final TextView tvName;
}
