/*
 * Concrete data binding for a my-plants screen that feeds PlantListBaseBinding. mapBindings
 * collects ten slots, with the root at 0 and nine ids at 1 to 9. Only clNoPlant (slot 2) and the
 * RecyclerView rvMyplant (slot 1) reach the base; the other views are cast and dropped. The flag
 * methods mark the binding pending on invalidateAll and clear it in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatro.plantdetect.plantidentifier.R;


public final class MyPlantsBinding extends PlantListBaseBinding {
    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
        viewIndexMap.put(R.id.rvMyplant, 1);
        viewIndexMap.put(R.id.clNoPlant, 2);
        viewIndexMap.put(R.id.ivPlant, 3);
        viewIndexMap.put(R.id.ivClock, 4);
        viewIndexMap.put(R.id.tvNoPlant, 5);
        viewIndexMap.put(R.id.tvContent, 6);
        viewIndexMap.put(R.id.llAddReminder, 7);
        viewIndexMap.put(R.id.ivAdd, 8);
        viewIndexMap.put(R.id.tvAddPlants, 9);
    }

    public MyPlantsBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 is one more than the highest map index, 9.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private MyPlantsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        // The base parameters are rootLayout then plantList, so the base's rootLayout field
        // receives the clNoPlant view rather than the root, and plantList receives the list.
        super(bindingComponent, root, (ConstraintLayout) views[2], (RecyclerView) views[1]);
        // Type checks for views the binding does not keep
        ImageView addIcon = (ImageView) views[8];
        ImageView clockIcon = (ImageView) views[4];
        ImageView plantIcon = (ImageView) views[3];
        // views[7] is the llAddReminder slot, and this cast requires the layout to use a
        // ConstraintLayout there; any other type throws ClassCastException during construction.
        ConstraintLayout addReminderLayout = (ConstraintLayout) views[7];
        TextView addPlantsText = (TextView) views[9];
        TextView contentText = (TextView) views[6];
        TextView noPlantText = (TextView) views[5];
        ((ConstraintLayout) views[0]).setTag(null);
        // setRootTag makes the binding retrievable from the root view through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
