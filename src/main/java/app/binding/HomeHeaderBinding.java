/*
 * Maps a home header layout onto HomeHeaderBindingBase. The constructor collects views into 20
 * slots with mapBindings, using sViewsWithIds to place id-marked views, and passes six of them to
 * the base. With no variables and no observed fields, the only state is mDirtyFlags: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bratatro.plantdetect.plantidentifier.R;

public final class HomeHeaderBinding extends HomeHeaderBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the array from mapBindings; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDiamond, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivHistory, 3);
        sViewsWithIds.put(R.id.imgTree, 4);
        sViewsWithIds.put(R.id.clAppName, 5);
        sViewsWithIds.put(R.id.tvIdentify, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.ivExplore, 8);
        sViewsWithIds.put(R.id.tvExplore, 9);
        sViewsWithIds.put(R.id.llIdentify, 10);
        sViewsWithIds.put(R.id.clIdentify, 11);
        sViewsWithIds.put(R.id.clDiagnose, 12);
        sViewsWithIds.put(R.id.ivCareTool, 13);
        sViewsWithIds.put(R.id.tvCareTool, 14);
        sViewsWithIds.put(R.id.cl_reminder, 15);
        sViewsWithIds.put(R.id.iv_reminder, 16);
        sViewsWithIds.put(R.id.iv_reminder, 17);
        sViewsWithIds.put(R.id.clManagePlant, 18);
        sViewsWithIds.put(R.id.ivManagePlant, 19);
    }

    public HomeHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The length 20 covers slot indexes 0 through 19, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // headerLayout gets slot 12 (clDiagnose), appNameLayout slot 11 (clIdentify),
        // diagnoseLayout slot 15 (cl_reminder), and the two images and the text get slots 1, 3 and
        // 7.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones when this runs;
        // invalidateAll leaves it at 0x1 with a rebind requested, so a new binding reports pending
        // work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
