package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratatro.plantdetect.plantidentifier.R;

import resources.ViewIds;

/**
 * Binding for one intro item: an image and two TextViews, looked up by index through viewIndexMap.
 */
public final class IntroItemBinding extends IntroBindingBase {
    public static final @Nullable SparseIntArray viewIndexMap;
    /**
     * Starts at -1, with all bits set. f() overwrites it with 1 before the constructor returns.
     */
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
        viewIndexMap.put(R.id.imageIntro, 1);
        viewIndexMap.put(com.ironsource.sdk.mediation.R.id.textTitle, 2);
        viewIndexMap.put(R.id.textContent, 3);
    }

    public IntroItemBinding(@NonNull View root, @Nullable androidx.databinding.d_2 bindingComponent) {
        // 4 slots: indices 1–3 come from viewIndexMap, and index 0 is the one slot not in the map.
        Object[] views = h(bindingComponent, root, 4, null, viewIndexMap);
        // TextView order is views[3] then views[2], not map order. Both are TextViews, so a swap
        // would still compile.
        super(bindingComponent, root, (AppCompatImageView) views[1], (TextView) views[3], (TextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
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
            dirtyFlags = 1L;
                }
                i();
            }
        }
