/*
 * Concrete binding for a language row. It maps four slots, passes the check image, flag image and
 * language text to the base class, and clears the root's tag. Rebinding only toggles dirtyFlags
 * because nothing is bound to variables.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratatro.plantdetect.plantidentifier.R;

public final class LanguageItemBinding extends AbstractLanguageItemBinding   {


    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The IDs take slots 1 to 3, and the RelativeLayout root occupies slot 0.
        viewIds.put(R.id.imgCountry, 1);
        viewIds.put(R.id.txtLanguage, 2);
        viewIds.put(R.id.imgChecked, 3);
    }

    public LanguageItemBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LanguageItemBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Order matters: the base expects imgChecked, imgFlag and tvName, which are slots 3, 1 and
        // 2 here, not the order of viewIds.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // A root of any type other than RelativeLayout fails this cast with a ClassCastException.
        android.widget.RelativeLayout view = (android.widget.RelativeLayout) bindings[0];
        view.setTag(null);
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
            // Non-zero means invalidateAll ran, or the initial -1 is still in place because
            // executeBindings has not yet cleared it.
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
