/*
 * Data binding for the reminders screen that binds no variables: it only looks up three child
 * views and tracks whether a rebind is pending, which executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * Binding of fragment_reminders: the empty-state layout, the add-reminder button and the list.
 * Slot 0 is the root, placed by its tag.
 */
public final class FragmentRemindersBinding extends ListContainerBaseBinding {
    /**
     * Maps each child view id to its slot in the array mapBindings fills; slots 1 to 3 feed the
     * base constructor in this order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clNoReminder, 1);
        sViewsWithIds.put(R.id.clAddReminder, 2);
        sViewsWithIds.put(R.id.rvReminder, 3);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs; 0
     * means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public FragmentRemindersBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 4 must be the highest slot above plus one; adding a view id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRemindersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction this is 1 and hasPendingBindings is true until the requested
            // rebind runs executeBindings, which sets it back to 0.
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
