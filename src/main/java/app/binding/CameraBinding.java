/*
 * Concrete binding for the camera screen that resolves nine views from the layout, passes eight of
 * them to the base class in its parameter order and type-checks the action layout. Slots 0 and 1,
 * the root and the preview frame, have no viewIds entry, so they come from the layout's binding
 * tags. No variables are bound, so rebinding only moves the dirty flag.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratatro.plantdetect.plantidentifier.R;

public final class CameraBinding extends AbstractCameraBinding   {


    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Entries begin at 2 because slots 0 and 1 are filled from tags, not from IDs.
        viewIds.put(R.id.ivFlash, 2);
        viewIds.put(R.id.ivClose, 3);
        viewIds.put(R.id.layoutContainerCamera, 4);
        viewIds.put(R.id.camera, 5);
        viewIds.put(R.id.llAction, 6);
        viewIds.put(R.id.ivCamera, 7);
        viewIds.put(R.id.llCapture, 8);
    }

    public CameraBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private CameraBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order must match AbstractCameraBinding's constructor: camera 5, preview 1,
        // capture 7, close 3, flash 2, container 4, capture layout 8, root 0.
        super(bindingComponent, root
            , (com.otaliastudios.cameraview.CameraView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // views without a field are only type-checked
        android.widget.LinearLayout actionLayout = (android.widget.LinearLayout) bindings[6];
        // Clears the binding tags of the two tag-mapped views, slots 1 and 0, once they have been
        // resolved.
        this.previewFrame.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
