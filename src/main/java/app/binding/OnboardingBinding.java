/*
 * Maps an onboarding layout with an ad placeholder include onto AbstractMainBinding. mapBindings
 * fills 11 slots, with the include's binding in slot 2 inside the FrameLayout in slot 1. The
 * constructor passes three dot images, the frame, the include, the root, the next label and the
 * pager. layoutAction, layoutDot and layoutAds in slots 4, 6 and 10 are mapped but not passed.
 * Calls that invalidate, check pending work, set the lifecycle owner or execute bindings are
 * passed on to the included adLayout after this binding's own step.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bratatro.plantdetect.plantidentifier.R;

public final class OnboardingBinding extends AbstractMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 matches the slot count given to mapBindings, covering indexes 0 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        String[] includeLayoutNames = {
            "ads_native_shimmer",
        };
                sIncludes.setIncludes(1, includeLayoutNames, new int[] {2}, new int[] {R.layout.ads_native_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.layoutAction, 4);
        sViewsWithIds.put(R.id.txtNext, 5);
        sViewsWithIds.put(R.id.layoutDot, 6);
        sViewsWithIds.put(R.id.dot1, 7);
        sViewsWithIds.put(R.id.dot2, 8);
        sViewsWithIds.put(R.id.dot3, 9);
        sViewsWithIds.put(R.id.layoutAds, 10);
    }

    public OnboardingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: dot1 to dot3 come from slots 7 to 9, then the frame, the
        // include and the root, then txtNext from slot 5 and viewPager from slot 3.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (app.binding.AbstractAdLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.frameContainer.setTag(null);
        // the included ad layout reports to this binding
        setContainedBinding(this.adLayout);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the include is linked, because invalidateAll also invalidates adLayout.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        adLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the include has pending work, so a caller sees the pair as one
        // unit.
        if (adLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's work through this binding, so one pass updates
        // both.
        executeBindingsOn(adLayout);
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
