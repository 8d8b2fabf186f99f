/*
 * Binds the settings screen: mapBindings fills thirteen slots, twelve by id plus slot 0 for the
 * root ConstraintLayout. Only the arrows in slots 4, 8 and 12 reach SettingsBaseBinding; the
 * icons, labels and separator lines are cast to check their types and then dropped. With no
 * variables, executeBindings just resets dirtyFlags to 0 after invalidateAll has set it to 1.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatro.plantdetect.plantidentifier.R;

public final class SettingsBinding extends SettingsBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSettings, 1);
        sViewsWithIds.put(R.id.icLanguage, 2);
        sViewsWithIds.put(R.id.tvLanguage, 3);
        sViewsWithIds.put(R.id.arrow_language, 4);
        sViewsWithIds.put(com.appsflyer.R.id.line1, 5);
        sViewsWithIds.put(R.id.ivPolicy, 6);
        sViewsWithIds.put(R.id.tvPolicy, 7);
        sViewsWithIds.put(R.id.arrow_policy, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.ivShare, 10);
        sViewsWithIds.put(R.id.tvShare, 11);
        sViewsWithIds.put(R.id.arrow_share, 12);
    }
    public long dirtyFlags = -1L;

    public SettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                null, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is language, policy, share, matching slots 4, 8 and 12 and the base's
        // parameters.
        super(bindingComponent, root, (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]);
        // Views that are not kept as fields; the casts still check their types.
        ImageView icLanguage = (ImageView) bindings[2];
        ImageView ivPolicy = (ImageView) bindings[6];
        ImageView ivShare = (ImageView) bindings[10];
        // The separator lines are cast to ImageView, so a different view type in the layout throws
        // here.
        ImageView line1 = (ImageView) bindings[5];
        ImageView line2 = (ImageView) bindings[9];
        TextView tvLanguage = (TextView) bindings[3];
        TextView tvPolicy = (TextView) bindings[7];
        TextView tvSettings = (TextView) bindings[1];
        TextView tvShare = (TextView) bindings[11];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so a binding lookup on that view returns this instance.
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
        // Pending only while dirtyFlags is nonzero: 1 after construction or invalidateAll, 0 after
        // executeBindings.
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
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
