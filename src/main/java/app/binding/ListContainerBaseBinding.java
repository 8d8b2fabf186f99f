/*
 * Abstract data binding holding two ConstraintLayouts and a RecyclerView that a subclass supplies.
 * The constructor stores them after registering zero observable fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView listView;

    public ListContainerBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout secondLayout, RecyclerView listView) {
        super(bindingComponent, root, 0);
        // The fields are final, so each is set exactly once here, in the parameter order
        // rootLayout, secondLayout, listView.
        this.rootLayout = rootLayout;
        this.secondLayout = secondLayout;
        this.listView = listView;
    }
}
