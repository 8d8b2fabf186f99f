/*
 * Concrete binding for a folder row. It fills a five-slot array, passes the thumbnail and the
 * folder name and total text views to TwoTextBaseBinding, and type-checks the card view and the
 * root. With no variables, invalidateAll, hasPendingBindings and executeBindings only set, read
 * and clear the dirty flag.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratatro.plantdetect.plantidentifier.R;

public final class FolderItemBinding extends TwoTextBaseBinding   {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The IDs take slots 1 to 4; slot 0 is the root ConstraintLayout.
        viewIds.put(R.id.cardView, 1);
        viewIds.put(R.id.imgThumbnail, 2);
        viewIds.put(R.id.tvFolderName, 3);
        viewIds.put(R.id.tvTotal, 4);
    }

    public FolderItemBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 and the four IDs above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private FolderItemBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // views without a field are only type-checked
        androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) bindings[1];
        androidx.constraintlayout.widget.ConstraintLayout view = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root was tag-mapped, so only its tag is cleared before setRootTag attaches this
        // binding to it.
        view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 and calling requestRebind schedules executeBindings, which here
                // just clears the flag back to zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
