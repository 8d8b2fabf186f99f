/*
 * Binds activity_blog, a screen with a pager, a loading indicator, two lists and a banner frame.
 * inflate creates the tree without a parent and hands it to bind, which casts the root and
 * resolves six children by id. The fields then stay fixed for the binding's lifetime, so adapters
 * and listeners attach to these exact instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratatro.plantdetect.plantidentifier.R;
import com.talvinia.app.ui.view.ThreeDotsLoadingView;

/**
 * View binding of activity_blog.
 */
public final class BlogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Its class comes from a separate package, so the layout's threeDotsLoadingView must be that
     * custom view or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ThreeDotsLoadingView threeDotsLoadingView;
    /**
     * rvHotTopic and rvForYou are both RecyclerViews. Because they share a type, passing them to
     * the constructor in the wrong order would not be caught by the compiler.
     */
    @NonNull
    public final RecyclerView rvHotTopic;
    @NonNull
    public final RecyclerView rvForYou;
    @NonNull
    public final FrameLayout bannerContainer;

    private BlogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ViewPager2 viewPager, @NonNull ThreeDotsLoadingView threeDotsLoadingView, @NonNull RecyclerView rvHotTopic, @NonNull RecyclerView rvForYou, @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.viewPager = viewPager;
        this.threeDotsLoadingView = threeDotsLoadingView;
        this.rvHotTopic = rvHotTopic;
        this.rvForYou = rvForYou;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BlogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_blog, null, false));
    }

    @NonNull
    public static BlogBinding bind(@NonNull View rootView) {
        return new BlogBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.btnBack),
                ViewBindings.findChildViewById(rootView, R.id.viewPager),
                ViewBindings.findChildViewById(rootView, R.id.threeDotsLoadingView),
                ViewBindings.findChildViewById(rootView, R.id.rvHotTopic),
                ViewBindings.findChildViewById(rootView, R.id.rvForYou),
                ViewBindings.findChildViewById(rootView, R.id.bannerContainer));
    }
}
