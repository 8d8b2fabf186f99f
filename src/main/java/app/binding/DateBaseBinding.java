package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the date row. It holds only the text view, which DateBinding takes from slot 2.
 */
public abstract class DateBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final android.widget.TextView text;

    public DateBaseBinding(Object _bindingComponent, View _root, android.widget.TextView text) {
        super(_root, 0, _bindingComponent);
        this.text = text;
    }
}
