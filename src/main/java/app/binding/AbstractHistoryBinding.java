/*
 * Base data binding for the history screen, holding a frame container, a back button, the root
 * layout and the list view, plus a static inflate for activity_history.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHistoryBinding extends ViewDataBinding {

    public AbstractHistoryBinding(Object _bindingComponent, View _root
        , @NonNull FrameLayout frameContainer
        , @NonNull ImageView backButton
        , @NonNull ConstraintLayout rootLayout
        , @NonNull RecyclerView historyList
        ) {
        // Zero observed local fields: nothing in this binding reacts to observable changes.
        super(_bindingComponent, _root, 0);
        this.frameContainer = frameContainer;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.historyList = historyList;
    }

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView historyList;

    /**
     * Inflates activity_history, whose data binding is this class's subclass.
     */
    @NonNull
    public static AbstractHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller still has to
        // place the returned binding's root in a window or container.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.bratatro.plantdetect.plantidentifier.R.layout.activity_history, null, false);
    }
}
