package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the date row. It holds only the textView view, which DateBinding takes from slot 2.
 */
public abstract class DateBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final android.widget.TextView textView;

    public DateBaseBinding(Object _bindingComponent, View _root, android.widget.TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
