/*
 * Concrete binding for the ad layout. It maps the layout's views into a nine-slot array, hands the
 * media view and the shimmer root to the base class, and casts the remaining ad views only to
 * check their types. It binds no variables, so its rebind cycle only tracks a dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratatro.plantdetect.plantidentifier.R;

public final class AdLayoutBinding extends AbstractAdLayoutBinding   {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    /**
     * Starts at -1 with all bits set, so the binding counts as pending until executeBindings runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.ad_unit_content, 1);
        viewIds.put(com.appsflyer.adrevenue.R.id.ad_text, 2);
        viewIds.put(R.id.ad_app_icon, 3);
        viewIds.put(R.id.ad_headline, 4);
        viewIds.put(R.id.ad_body, 5);
        viewIds.put(R.id.ad_advertiser, 6);
        viewIds.put(R.id.ad_media, 7);
        viewIds.put(R.id.ad_call_to_action, 8);
    }

    public AdLayoutBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots cover index 0 for the root and indexes 1 to 8 from viewIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private AdLayoutBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // views without a field are only type-checked
        android.widget.TextView advertiserText = (android.widget.TextView) bindings[6];
        android.widget.ImageView appIcon = (android.widget.ImageView) bindings[3];
        android.widget.TextView bodyText = (android.widget.TextView) bindings[5];
        androidx.appcompat.widget.AppCompatButton callToAction = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        android.widget.TextView headlineText = (android.widget.TextView) bindings[4];
        android.widget.TextView adText = (android.widget.TextView) bindings[2];
        android.widget.RelativeLayout adContent = (android.widget.RelativeLayout) bindings[1];
        // Clears the root's data binding tag before setRootTag stores this binding on the root.
        this.shimmerContainer.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
