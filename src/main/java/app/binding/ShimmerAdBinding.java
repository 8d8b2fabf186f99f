/*
 * Concrete binding for a shimmer ad placeholder. It maps seven slots, passes the
 * ShimmerFrameLayout root to the base class and casts the six ad views only to check their types.
 * Its rebind methods track nothing but dirtyFlags, since there are no variables or observable
 * fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratatro.plantdetect.plantidentifier.R;

public final class ShimmerAdBinding extends AbstractShimmerAdBinding   {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // These are the same ad view IDs as in AdLayoutBinding minus the media and ad text views,
        // numbered 1 to 6 with slot 0 left for the root.
        viewIds.put(R.id.ad_unit_content, 1);
        viewIds.put(R.id.ad_app_icon, 2);
        viewIds.put(R.id.ad_headline, 3);
        viewIds.put(R.id.ad_advertiser, 4);
        viewIds.put(R.id.ad_body, 5);
        viewIds.put(R.id.ad_call_to_action, 6);
    }

    public ShimmerAdBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ShimmerAdBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The shimmer container is slot 0, the root itself, so the root must be a
        // ShimmerFrameLayout.
        super(bindingComponent, root
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // views without a field are only type-checked
        android.widget.TextView advertiserText = (android.widget.TextView) bindings[4];
        android.widget.ImageView appIcon = (android.widget.ImageView) bindings[2];
        android.widget.TextView bodyText = (android.widget.TextView) bindings[5];
        // Here the call-to-action is cast to Button, while AdLayoutBinding casts the same ID to
        // AppCompatButton, which is a Button subclass.
        android.widget.Button callToAction = (android.widget.Button) bindings[6];
        android.widget.TextView headlineText = (android.widget.TextView) bindings[3];
        android.widget.RelativeLayout adContent = (android.widget.RelativeLayout) bindings[1];
        // Clears the root's binding tag before this binding is stored on it.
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
