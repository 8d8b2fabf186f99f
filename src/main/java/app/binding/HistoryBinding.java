/*
 * Concrete binding for the history screen. It resolves five views, gives the frame, back button,
 * root and list to the base class, and type-checks the title text. Slots 0 and 1 have no viewIds
 * entry and come from binding tags. Its rebind methods only manage dirtyFlags, since no variables
 * exist.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratatro.plantdetect.plantidentifier.R;

public final class HistoryBinding extends AbstractHistoryBinding   {


    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Entries start at 2 because the root and the frame container, slots 0 and 1, are
        // tag-mapped.
        viewIds.put(R.id.ivBack, 2);
        viewIds.put(R.id.tvHistory, 3);
        viewIds.put(R.id.rvHistory, 4);
    }

    public HistoryBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private HistoryBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The order follows AbstractHistoryBinding's constructor: frame 1, back 2, root 0, list 4.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // views without a field are only type-checked
        android.widget.TextView historyTitle = (android.widget.TextView) bindings[3];
        // Clears the binding tags of both tag-mapped views before the binding marks the root.
        this.frameContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every ID because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
