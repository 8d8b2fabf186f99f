/*
 * Binds a date row with an ImageView and a TextView found by id under a ConstraintLayout root.
 * Only the TextView in slot 2 is passed to DateBaseBinding; slot 1 is cast and dropped, and slot
 * 0, the root, has its tag cleared. With no variables, the binding cycle only moves dirtyFlags
 * between 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatro.plantdetect.plantidentifier.R;

public final class DateBinding extends DateBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDate, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
    }
    public long dirtyFlags = -1L;

    public DateBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }
    private DateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[2]
            );
        // View that is not kept as a field; the cast still checks its type.
        ImageView ivDate = (ImageView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so a later binding
        // lookup on that view returns this instance.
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
        // True only while dirtyFlags is nonzero: right after construction it is 1, and after
        // executeBindings it is 0.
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
