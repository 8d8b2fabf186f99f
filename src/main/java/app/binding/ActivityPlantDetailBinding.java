/*
 * Built from an inflated root: mapBindings walks the view tree once and fills an array of eleven
 * slots, slot 0 for the root and the rest for the ids listed in sViewsWithIds. The first seven
 * slots go to the base class and the last four to this class's own fields. The layout has no
 * variables or expressions, so the binding overrides do nothing and never report pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * Binding of activity_plant_detail, the identification result screen: the plant detail fields of
 * the base plus the photo, the loading indicator and the care-fact and about lists.
 */
public final class ActivityPlantDetailBinding extends PlantDetailBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array; views whose ids are not listed are not
     * collected.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivFavourite, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvType, 6);
        sViewsWithIds.put(R.id.ivPlant, 7);
        sViewsWithIds.put(R.id.pbLoading, 8);
        sViewsWithIds.put(R.id.rvInfo, 9);
        sViewsWithIds.put(R.id.rvAbout, 10);
    }

    @NonNull
    public final ImageView ivPlant;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvInfo;
    @NonNull
    public final RecyclerView rvAbout;

    public ActivityPlantDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 is the array size: slots 0 through 10, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPlantDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: frame, back, favourite, the root
        // ConstraintLayout from slot 0, then the three text views from slots 4 to 6.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slots 7 to 10 hold the views only this layout has.
        this.ivPlant = (ImageView) bindings[7];
        this.pbLoading = (ProgressBar) bindings[8];
        this.rvInfo = (RecyclerView) bindings[9];
        this.rvAbout = (RecyclerView) bindings[10];
        this.main.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable or field can change.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
}
