/*
 * Concrete binding for a reminder row. It maps seven slots, hands the icon, name text and type
 * text to the base class, and only type-checks the card, the dots image and the add-reminder text.
 * No variables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear dirtyFlags.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratatro.plantdetect.plantidentifier.R;

public final class ReminderItemBinding extends AbstractReminderItemBinding   {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The IDs fill slots 1 to 6, and the root ConstraintLayout takes slot 0.
        viewIds.put(R.id.cardView3, 1);
        viewIds.put(R.id.ivIcon, 2);
        viewIds.put(R.id.tvName, 3);
        viewIds.put(R.id.tvType, 4);
        viewIds.put(R.id.ivDots, 5);
        viewIds.put(R.id.tvAddReminder, 6);
    }

    public ReminderItemBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots cover the root plus the six IDs.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ReminderItemBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // views without a field are only type-checked
        androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) bindings[1];
        // A view that is found but has another type throws a ClassCastException here; a missing
        // view stays null and passes the cast.
        android.widget.ImageView dotsImage = (android.widget.ImageView) bindings[5];
        android.widget.TextView addReminderText = (android.widget.TextView) bindings[6];
        androidx.constraintlayout.widget.ConstraintLayout view = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag records this binding on it.
        view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings; with no variables, that run only resets the
        // flag to zero.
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
