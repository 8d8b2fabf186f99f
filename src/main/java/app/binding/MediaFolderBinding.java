/*
 * Concrete data binding for the photo picker screen that feeds FolderPickerBaseBinding.
 * mapBindings fills eight slots, with the root at 0 and the ids in viewIndexMap at 1 to 7. The
 * private constructor passes five of them (close button, arrow, folder row and both lists) to the
 * base and only type-checks the toolbar and the folder text. It then clears the root's tag, stores
 * itself on the root and marks the binding pending; executeBindings just clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.sdk.mediation.R;


public final class MediaFolderBinding extends FolderPickerBaseBinding {
    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    static {
        // Ids are read from two R classes, the imported one for toolbar and btnClose and the fully
        // qualified app R for the rest, so a new id must come from the class that declares it.
        viewIndexMap =  new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.btnClose, 2);
        viewIndexMap.put(com.bratatro.plantdetect.plantidentifier.R.id.llFolder, 3);
        viewIndexMap.put(com.bratatro.plantdetect.plantidentifier.R.id.tvFolder, 4);
        viewIndexMap.put(com.bratatro.plantdetect.plantidentifier.R.id.ivArrowFolder, 5);
        viewIndexMap.put(com.bratatro.plantdetect.plantidentifier.R.id.rvFolder, 6);
        viewIndexMap.put(com.bratatro.plantdetect.plantidentifier.R.id.rvMedia, 7);
    }

    public MediaFolderBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 8 covers indices 0 to 7.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private MediaFolderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        // The order close, arrow, folder row, folder list, media list must match the base
        // constructor's parameter order, or the lists and images would land in the wrong fields.
        super(bindingComponent, root, (ImageView) views[2], (ImageView) views[5], (LinearLayout) views[3], (RecyclerView) views[6], (RecyclerView) views[7]);
        // Type checks for views the binding does not keep
        RelativeLayout toolbarLayout = (RelativeLayout) views[1];
        TextView folderText = (TextView) views[4];
        ((ConstraintLayout) views[0]).setTag(null);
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
            // Any nonzero value keeps hasPendingBindings true until the scheduled pass runs.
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
