/*
 * Binds the language screen: a title bar, a RecyclerView and a FrameLayout that holds an included
 * ad-loading layout, whose own binding is nested inside this one. The private constructor passes
 * the frame and the included binding to AdsContainerBaseBinding and registers the child with
 * setContainedBinding. The lifecycle calls fan out: executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each act on this binding and then on ads, so the child is
 * rebound, invalidated and observed together with its parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatro.plantdetect.plantidentifier.R;

public final class LanguageBinding extends AdsContainerBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Layout slot 1, the frame, includes ads_loading_native_medium, and that layout's binding
        // goes into slot 2 of the nine-slot array.
        sIncludes.setIncludes(1, new String[] {"ads_loading_native_medium"}, new int[] {2}, new int[] {R.layout.ads_loading_native_medium});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.tvSetting, 5);
        sViewsWithIds.put(R.id.imgConfirm, 6);
        sViewsWithIds.put(R.id.relativeLayout3, 7);
        sViewsWithIds.put(R.id.recyclerViewLanguage, 8);
    }
    public long dirtyFlags = -1L;

    public LanguageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }
    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1]
            , (AbstractShimmerAdBinding) bindings[2]
            );
        // Views that are not kept as fields; the casts still check their types.
        ImageView imgBack = (ImageView) bindings[4];
        ImageView imgConfirm = (ImageView) bindings[6];
        ConstraintLayout llTitle = (ConstraintLayout) bindings[3];
        RecyclerView recyclerViewLanguage = (RecyclerView) bindings[8];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[7];
        TextView tvSetting = (TextView) bindings[5];
        this.frame.setTag(null);
        // Makes this binding the parent of ads, so rebind requests raised by ads go through this
        // binding.
        setContainedBinding(this.ads);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // Clears this binding's own flags first, then runs the child's pending bindings through
        // executeBindingsOn.
        executeBindingsOn(ads);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts, so the parent reports pending even
        // when its own flags are 0.
        if (ads.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 rather than 0x1; any nonzero value is enough to make hasPendingBindings
            // return true.
            dirtyFlags = 0x2L;
        }
        ads.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes with the same lifecycle as the
        // screen.
        ads.setLifecycleOwner(lifecycleOwner);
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
