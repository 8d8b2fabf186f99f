/*
 * Base data binding for a reminder row that exposes an icon plus name and type text views, each
 * assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractReminderItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractReminderItemBinding(Object _bindingComponent, View _root
        , @NonNull ImageView icon
        , @NonNull TextView nameText
        , @NonNull TextView typeText
        ) {
        // No observed local fields are registered, so no observable change makes the row rebind.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.nameText = nameText;
        this.typeText = typeText;
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView typeText;
}
