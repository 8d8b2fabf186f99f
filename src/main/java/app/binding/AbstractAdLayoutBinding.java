/*
 * Base data binding for an ad layout that exposes only two views, a media view and a shimmer
 * container, both set once in the constructor and kept final.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractAdLayoutBinding extends ViewDataBinding {

    public AbstractAdLayoutBinding(Object _bindingComponent, View _root
        , @NonNull View mediaView
        , @NonNull ShimmerFrameLayout shimmerContainer
        ) {
        // Zero tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.mediaView = mediaView;
        this.shimmerContainer = shimmerContainer;
    }

    @NonNull
    public final View mediaView;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
}
