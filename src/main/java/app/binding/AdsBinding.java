/*
 * Concrete binding for a layout with a FrameLayout, a ConstraintLayout container and one TextView
 * found by id. The public constructor has mapBindings fill a three-slot array. The private one
 * hands slots 1 and 0 to the base and casts slot 2, then tags the root with this binding and marks
 * it dirty. The layout has no variables, so executeBindings only clears dirtyFlags and setVariable
 * rejects every id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatro.plantdetect.plantidentifier.R;

public final class AdsBinding extends AdsBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvContainAds is looked up by id; slots 0 and 1 are not listed here, so mapBindings
        // fills them from the views' binding tags.
        sViewsWithIds.put(R.id.tvContainAds, 2);
    }
    public long dirtyFlags = -1L;

    public AdsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }
    private AdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // View that is not kept as a field; the cast still checks its type.
        TextView tvContainAds = (TextView) bindings[2];
        this.bannerSplash.setTag(null);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 in dirtyFlags with 1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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
