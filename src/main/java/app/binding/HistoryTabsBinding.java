/*
 * Concrete data binding for a screen with a history icon, a TabLayout and a ViewPager2, plus a
 * title text it checks but does not keep. The public constructor has mapBindings collect five
 * views into an array, with index 0 the root and indices 1 to 4 taken from viewIndexMap. The
 * private constructor then casts them and passes three to TabPagerBaseBinding. With no variables,
 * the dirtyFlags cycle only marks and clears pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratatro.plantdetect.plantidentifier.R;


public final class HistoryTabsBinding extends TabPagerBaseBinding {
    /**
     * Maps view ids to their slots in the array that mapBindings returns; the array size 5 passed
     * below must exceed the largest index, 4.
     */
    public static final @Nullable SparseIntArray viewIndexMap;
    /**
     * Starts nonzero so the binding reads as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
        viewIndexMap.put(R.id.tvMyPlants, 1);
        viewIndexMap.put(R.id.imgHistory, 2);
        viewIndexMap.put(R.id.tabLayout, 3);
        viewIndexMap.put(R.id.viewPager, 4);
    }

    public HistoryTabsBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The null includes argument means the layout has no included bindings to resolve.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private HistoryTabsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (ImageView) views[2], (TabLayout) views[3], (ViewPager2) views[4]);
        // Type check for a view the binding does not keep
        TextView myPlantsText = (TextView) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Must come after setTag so the binding is attached before invalidateAll() runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no variables or expressions to apply, so a pass only clears the flag that
        // invalidateAll set.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules a later pass that ends in executeBindings, which resets
        // dirtyFlags to 0.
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
