/*
 * Maps a scrolling home screen layout onto HomeContentBinding. mapBindings fills 14 slots, with
 * the ScrollView root in slot 0 and a ConstraintLayout in slot 1, and the constructor passes four
 * of them on, turning slot 2 into a nested DiseaseCategoriesBinding. Dirty tracking uses one bit
 * that invalidateAll sets and executeBindings clears, and setVariable accepts no variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bratatro.plantdetect.plantidentifier.R;

public final class HomeScreenBinding extends HomeContentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCommonProblems, 2);
        sViewsWithIds.put(R.id.tvSettings, 3);
        sViewsWithIds.put(R.id.imgHistory, 4);
        sViewsWithIds.put(R.id.clDiagnose, 5);
        sViewsWithIds.put(R.id.iv_identify, 6);
        sViewsWithIds.put(R.id.tvGetHelp, 7);
        sViewsWithIds.put(R.id.ivCommon, 8);
        sViewsWithIds.put(R.id.tvCommon, 9);
        sViewsWithIds.put(R.id.clAppName, 10);
        sViewsWithIds.put(R.id.tvIdentify, 11);
        sViewsWithIds.put(R.id.tv, 12);
        sViewsWithIds.put(R.id.imgTree, 13);
    }

    public HomeScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container receives clDiagnose from slot 5, imageView gets imgHistory from slot 4 and
        // textView gets tv from slot 12. If slot 2 is empty, diseaseCategories becomes null; if it
        // is present, DiseaseCategoriesBinding.bind throws when any of its eight children is
        // missing.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , bindings[2] != null ? app.binding.DiseaseCategoriesBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[12]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // setRootTag stores this binding on the root after the constructor has cleared the tags of
        // slots 0 and 1.
        setRootTag(root);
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
