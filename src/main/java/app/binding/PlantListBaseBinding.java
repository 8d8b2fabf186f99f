/*
 * Abstract data binding that keeps a ConstraintLayout and a RecyclerView handed in by a subclass
 * and registers no observable fields with ViewDataBinding. Each subclass decides which views of
 * its layout fill the two fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlantListBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView plantList;

    public PlantListBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView plantList) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.plantList = plantList;
    }
}
