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

import resources.ViewIds;

/**
 * Binding for the bottom-navigation screen. Indices 2–12 come from viewIndexMap; 0 and 1 are
 * unmapped.
 */
public final class MainActivityBinding extends BottomNavBaseBinding {
    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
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

    public MainActivityBinding(@NonNull View root, @Nullable androidx.databinding.d_2 bindingComponent) {
        // 13 slots, indices 0 through 12.
        Object[] views = h(bindingComponent, root, 13, null, viewIndexMap);
        // Type checks for views the binding does not keep
        ConstraintLayout bottomBarLayout = (ConstraintLayout) views[3];
        // Index 1 must be a FrameLayout and becomes hostFrame. Index 2 is only cast, never kept.
        FrameLayout hostFrameLayout = (FrameLayout) views[1];
        FragmentContainerView hostFragment = (FragmentContainerView) views[2];
        // bottomBar receives views[0], not views[3]; views[3] is only cast. Icons go diagnose,
        // home, plan, setting, scan, then tabs diagnose, home, plan, setting.
        super(bindingComponent, root, hostFrameLayout, (ImageView) views[8], (ImageView) views[6], (ImageView) views[10], (ImageView) views[12], (ImageView) views[4], (LinearLayout) views[7], (LinearLayout) views[5], (LinearLayout) views[9], (LinearLayout) views[11], (ConstraintLayout) views[0]);
        // Uses the fields assigned by super, so these tag resets must stay after that call.
        hostFrame.setTag(null);
        this.bottomBar.setTag(null);
        root.setTag(ViewIds.dataBinding, this);
        f();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Any nonzero value makes e() return true.
            dirtyFlags = 1L;
                }
                // Called after the lock is released.
                i();
            }
        }
