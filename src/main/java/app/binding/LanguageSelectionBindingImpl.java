/*
 * Maps the same language picker layout as LanguageSelectionBinding, with the same 7 slots, include
 * and id table, but onto LanguageSelectionBindingBase. ivBack in slot 4 and clToolBar in slot 3
 * are mapped but not kept. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on the included ad layout binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bratatro.plantdetect.plantidentifier.R;

public final class LanguageSelectionBindingImpl extends LanguageSelectionBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        String[] includeLayoutNames = {
            "ads_native_shimmer",
        };
                // Slot 1 is the parent view that holds the include; slot 2 receives the include's
                // binding.
                sIncludes.setIncludes(1, includeLayoutNames, new int[] {2}, new int[] {R.layout.ads_native_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clToolBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvContinue, 5);
        sViewsWithIds.put(R.id.rvLanguage, 6);
    }

    public LanguageSelectionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (app.binding.AbstractAdLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.frameLayout.setTag(null);
        // the included ad layout reports to this binding
        setContainedBinding(this.adsShimmer);
        // The root's tag is cleared only after the include is linked; setRootTag then marks the
        // root with this binding.
        this.toolBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is a single nonzero bit, so hasPendingBindings reports true until
                // executeBindings resets the flags.
                mDirtyFlags = 0x2L;
        }
        adsShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adsShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to both bindings so the include follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        adsShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then has the include run its own pending bindings.
        executeBindingsOn(adsShimmer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
