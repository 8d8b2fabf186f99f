/*
 * Concrete data binding for an intro page item with an image, a title and a content text.
 * mapBindings fills a four-slot array with the root at index 0 and the three ids at 1 to 3. The
 * private constructor casts the slots and passes image, content (slot 3), then title (slot 2) to
 * IntroBindingBase, so the order differs from the map order. The flag methods follow the same
 * pending-then-cleared cycle as the other bindings here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratatro.plantdetect.plantidentifier.R;


public final class IntroItemBinding extends IntroBindingBase {
    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
        viewIndexMap.put(R.id.imageIntro, 1);
        viewIndexMap.put(com.ironsource.sdk.mediation.R.id.textTitle, 2);
        viewIndexMap.put(R.id.textContent, 3);
    }

    public IntroItemBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private IntroItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (AppCompatImageView) views[1], (TextView) views[3], (TextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding(root) can find
        // it later.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched, so no field change ever triggers a rebind.
        return false;
    }
}
