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

import resources.ViewIds;

/**
 * Binding for a tabbed history screen. The base keeps image, tabs and pager; index 1 is only cast.
 */
public final class HistoryTabsBinding extends TabPagerBaseBinding {
    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
        viewIndexMap.put(R.id.tvMyPlants, 1);
        viewIndexMap.put(R.id.imgHistory, 2);
        viewIndexMap.put(R.id.tabLayout, 3);
        viewIndexMap.put(R.id.viewPager, 4);
    }

    public HistoryTabsBinding(@NonNull View root, @Nullable androidx.databinding.d_2 bindingComponent) {
        // 5 slots: indices 1–4 from viewIndexMap plus index 0.
        Object[] views = h(bindingComponent, root, 5, null, viewIndexMap);
        // Type check for a view the binding does not keep
        TextView myPlantsText = (TextView) views[1];
        // Argument order follows the map: 2, 3, 4.
        super(bindingComponent, root, (ImageView) views[2], (TabLayout) views[3], (ViewPager2) views[4]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(ViewIds.dataBinding, this);
        // Must come after setTag so the binding is attached before f() runs.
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
            dirtyFlags = 1L;
                }
                i();
            }
        }
