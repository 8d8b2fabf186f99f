/*
 * View binding for one folder row: inflate builds item_folder and optionally adds it to a parent,
 * then bind gathers the thumbnail and two TextViews under the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of item_folder.
 */
public final class ItemFolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    private ItemFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.icon = icon;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but never attached by the inflater, so its layout params come
        // from the parent even when the caller attaches it later.
        View root = inflater.inflate(R.layout.item_folder, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderBinding bind(@NonNull View rootView) {
        // icon is imgThumbnail, textFirst is tvFolderName and textSecond is tvTotal; the two
        // TextViews share a type, so swapped ids would still compile.
        return new ItemFolderBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imgThumbnail),
                ViewBindings.findChildViewById(rootView, R.id.tvFolderName),
                ViewBindings.findChildViewById(rootView, R.id.tvTotal));
    }
}
