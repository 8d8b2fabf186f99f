/*
 * Binds a screen with a close icon, a photo, an action row and a done card under a
 * ConstraintLayout root. mapBindings fills five slots. The CardView in slot 4 and the ImageViews
 * in slots 2 and 1 go, in that order, to ImageActionBaseBinding, while the LinearLayout in slot 3
 * is only type-checked. No variables are declared, so setVariable returns false and
 * executeBindings just clears dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatro.plantdetect.plantidentifier.R;

public final class ImageActionBinding extends ImageActionBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index into the bindings array; slot 0 is left for the root, which
        // mapBindings finds through its tag.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.imgPhoto, 2);
        sViewsWithIds.put(R.id.llAction, 3);
        sViewsWithIds.put(R.id.cvDone, 4);
    }
    public long dirtyFlags = -1L;

    public ImageActionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }
    private ImageActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: 4, then 2, then 1.
        super(bindingComponent, root, (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Views that are not kept as fields; the casts still check their types.
        LinearLayout llAction = (LinearLayout) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the -1 from the field initializer with 1 and schedules a rebind.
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
