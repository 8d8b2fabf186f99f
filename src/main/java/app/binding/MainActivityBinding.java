/*
 * Concrete data binding for activity_main that feeds BottomNavBaseBinding. mapBindings fills a
 * 13-slot array: slot 0 is the root, slot 1 has no entry in viewIndexMap, and slots 2 to 12 come
 * from the listed ids. The private constructor casts the slots into the base's parameter order and
 * type-checks two more. It then clears view tags, stores itself on the root and marks everything
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bratatro.plantdetect.plantidentifier.R;


public final class MainActivityBinding extends BottomNavBaseBinding {
    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
        // Indices start at 2 because slots 0 and 1 are not looked up by id in this map.
        viewIndexMap.put(R.id.host_fragment, 2);
        viewIndexMap.put(R.id.clBottomBar, 3);
        viewIndexMap.put(R.id.ivScan, 4);
        viewIndexMap.put(R.id.llHome, 5);
        viewIndexMap.put(R.id.iconHome, 6);
        viewIndexMap.put(R.id.llDiagnose, 7);
        viewIndexMap.put(R.id.iconDiagnose, 8);
        viewIndexMap.put(R.id.llPlant, 9);
        viewIndexMap.put(R.id.iconPlan, 10);
        viewIndexMap.put(R.id.llSetting, 11);
        viewIndexMap.put(R.id.iconSetting, 12);
    }

    public MainActivityBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 is one more than the largest index, 12, so a new id needs both a map entry and a
        // larger count.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, viewIndexMap));
    }

    private MainActivityBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        // bottomBar receives views[0], not views[3]. Icons go diagnose, home, plan, setting, scan,
        // then tabs diagnose, home, plan, setting. Index 1 must be a FrameLayout and becomes
        // frameContainer.
        super(bindingComponent, root, (FrameLayout) views[1], (ImageView) views[8], (ImageView) views[6], (ImageView) views[10], (ImageView) views[12], (ImageView) views[4], (LinearLayout) views[7], (LinearLayout) views[5], (LinearLayout) views[9], (LinearLayout) views[11], (ConstraintLayout) views[0]);
        // Type checks for views the binding does not keep
        ConstraintLayout bottomBarLayout = (ConstraintLayout) views[3];
        FragmentContainerView hostFragment = (FragmentContainerView) views[2];
        // frameContainer and bottomBar are only assigned by the base constructor, so their tags
        // can be cleared only after super() returns.
        frameContainer.setTag(null);
        // bottomBar holds views[0], the root's slot, so its tag is cleared before setRootTag(root)
        // writes this binding onto the root.
        this.bottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
            // Any nonzero value makes hasPendingBindings() return true.
            dirtyFlags = 1L;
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
