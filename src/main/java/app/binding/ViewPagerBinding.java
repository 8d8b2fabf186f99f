/*
 * Plain view binding for activity_on_boarding_full_fragment. The inflate method builds the layout
 * without a parent and looks up the pager child by id, and getRoot hands back the root
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 pager;

    public ViewPagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not applied until the
        // caller adds the view to a container.
        android.view.View root = inflater.inflate(com.bratatro.plantdetect.plantidentifier.R.layout.activity_on_boarding_full_fragment, null, false);
        // The layout's top view must be a ConstraintLayout for this cast to succeed.
        // findChildViewById searches the root's children for the pager id and returns null when it
        // is absent, and that result is stored as is.
        return new ViewPagerBinding((ConstraintLayout) root,
                androidx.viewbinding.ViewBindings.findChildViewById(root, com.bratatro.plantdetect.plantidentifier.R.id.pager));
    }
}
