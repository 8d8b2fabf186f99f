/*
 * Exposes the views of the activity_pick_photo layout that callers use: a close button, a folder
 * row with its arrow icon, and two RecyclerViews for folders and media. A subclass maps the
 * layout's views and passes them to the constructor, which only stores them. The inflate method
 * creates that subclass through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FolderPickerBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout folderRow;
    @NonNull
    public final RecyclerView folderList;
    @NonNull
    public final RecyclerView mediaList;

    public FolderPickerBaseBinding(Object bindingComponent, View root, ImageView closeButton, ImageView arrowIcon, LinearLayout folderRow, RecyclerView folderList, RecyclerView mediaList) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.arrowIcon = arrowIcon;
        this.folderRow = folderRow;
        this.folderList = folderList;
        this.mediaList = mediaList;
    }

    /**
     * Inflates activity_pick_photo, whose data binding is this class's subclass.
     */
    @NonNull
    public static FolderPickerBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The root is not attached to a parent, so the caller adds it, for example with
        // setContentView(binding.getRoot()).
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.bratatro.plantdetect.plantidentifier.R.layout.activity_pick_photo, null, false);
    }
}
