/*
 * Holds typed references to the blog detail screen's views so code can reach them without repeated
 * lookups. A caller uses inflate to build the layout with no parent, or bind when the view tree
 * already exists. Both paths end in bind, which casts the root and finds the four children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_blog_detail.
 */
public final class ActivityBlogDetailBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; every other field is one of its
     * descendants.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rcvBlog;
    @NonNull
    public final FrameLayout bannerContainer;

    private ActivityBlogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull RecyclerView rcvBlog, @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.rcvBlog = rcvBlog;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and false means
        // nothing is attached; the caller places getRoot itself.
        return bind(inflater.inflate(R.layout.activity_blog_detail, null, false));
    }

    @NonNull
    public static ActivityBlogDetailBinding bind(@NonNull View rootView) {
        return new ActivityBlogDetailBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.btnBack),
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.rcvBlog),
                ViewBindings.findChildViewById(rootView, R.id.bannerContainer));
    }
}
