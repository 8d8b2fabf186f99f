/*
 * Concrete binding for the language selection screen. The public constructor maps ten slots, and
 * validateNative then checks the included native ad layout in slot 2. After that, the private
 * constructor passes the frame, back image, confirm image, language list and message text to
 * RecyclerBaseBinding, while the other mapped views are only cast. A missing view in the included
 * ad layout therefore aborts construction with an exception naming the missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratatro.plantdetect.plantidentifier.R;

public final class LanguageScreenBinding extends RecyclerBaseBinding   {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // includeNative is mapped but not passed to the base class; only validateNative uses it.
        viewIds.put(R.id.includeNative, 2);
        viewIds.put(R.id.ll_title, 3);
        viewIds.put(R.id.imgBack, 4);
        viewIds.put(R.id.tvSetting, 5);
        viewIds.put(R.id.imgConfirm, 6);
        viewIds.put(R.id.tvMessage, 7);
        viewIds.put(R.id.relativeLayout3, 8);
        viewIds.put(R.id.recyclerViewLanguage, 9);
    }

    public LanguageScreenBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Validation wraps mapBindings so that it runs before the superclass constructor sees any
        // view.
        this(root, bindingComponent, validateNative(mapBindings(bindingComponent, root, 10, null, viewIds)));
    }

    private LanguageScreenBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1, the frame, has no viewIds entry and comes from a binding tag, which is why its
        // tag is cleared below.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // views without a field are only type-checked
        androidx.constraintlayout.widget.ConstraintLayout titleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        android.widget.RelativeLayout languageContainer = (android.widget.RelativeLayout) bindings[8];
        android.widget.TextView settingText = (android.widget.TextView) bindings[5];
        this.frame.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout view = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view.setTag(null);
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
    // Checks that the included native ad layout has all of its required views.
    private static Object[] validateNative(Object[] bindings) {
        Object ob = bindings[2];
        // When the include is absent, slot 2 is null and every check is skipped, so the array
        // passes through unchanged.
        if (ob != null) {
            View nativeView = (View) ob;

            requireChild(nativeView, R.id.ad_app_icon);
            requireChild(nativeView, R.id.ad_body);
            requireChild(nativeView, R.id.ad_call_to_action);
            requireChild(nativeView, R.id.ad_headline);
            requireChild(nativeView, R.id.ad_media);
            requireChild(nativeView, R.id.ad_unit_content);
            requireChild(nativeView, R.id.ll_info_ads);
            requireChild(nativeView, R.id.ll_video);
            // the included layout's root must be a shimmer container
            ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) nativeView;
            requireChild(nativeView, R.id.text_ads);
        }
        return bindings;
    }

    /**
     * Looks up id anywhere under root. On a miss it turns the numeric ID into its resource name,
     * in the package:type/entry form, and throws a NullPointerException with that name.
     */
    private static void requireChild(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String idName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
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
