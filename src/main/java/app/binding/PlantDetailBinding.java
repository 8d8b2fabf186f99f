/*
 * Binds the plant detail screen, mapping fifteen slots: thirteen by id, slot 0 the root and slot 1
 * a FrameLayout found by tag. The private constructor hands seven views to PlantDetailBaseBinding
 * and casts the other eight only to check their types. The root is both the base's main field and
 * the view tagged with this binding. With no variables, invalidateAll sets dirtyFlags to 1 and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatro.plantdetect.plantidentifier.R;

public final class PlantDetailBinding extends PlantDetailBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivFavourite, 4);
        sViewsWithIds.put(R.id.ivPlant, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvType, 7);
        sViewsWithIds.put(R.id.tvFamily, 8);
        sViewsWithIds.put(R.id.cvLine, 9);
        sViewsWithIds.put(R.id.tvAbout, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.cvLine1, 12);
        sViewsWithIds.put(R.id.tvAbout1, 13);
        sViewsWithIds.put(R.id.tvSolution, 14);
    }
    public long dirtyFlags = -1L;

    public PlantDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                null, sViewsWithIds));
    }
    private PlantDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields take views by position, not by matching id: ivFavourite receives slot 5 (the
        // ivPlant view), nsv slot 11 (tvContent), tvName slot 6 and tvType slot 14 (tvSolution),
        // so the view with id ivFavourite exists here only as the local cast from slot 4.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Views that are not kept as fields; the casts still check their types.
        CardView cvLine = (CardView) bindings[9];
        CardView cvLine1 = (CardView) bindings[12];
        ImageView favouriteView = (ImageView) bindings[4];
        // Slot 2, mapped from the nsv id, is the NestedScrollView; the base's nsv field is the
        // TextView from slot 11.
        NestedScrollView scrollView = (NestedScrollView) bindings[2];
        TextView tvAbout = (TextView) bindings[10];
        TextView tvAbout1 = (TextView) bindings[13];
        TextView tvFamily = (TextView) bindings[8];
        TextView typeView = (TextView) bindings[7];
        this.frame.setTag(null);
        // Frame and main are the two slots not found by id, so their tags are cleared once mapping
        // is done.
        this.main.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
