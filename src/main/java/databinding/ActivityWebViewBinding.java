/*
 * Binds activity_web_view so code can reach its WebView and close icon through two final fields.
 * bind casts the root to ConstraintLayout. inflate only produces a detached tree and routes it
 * through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_web_view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgClose;
    /**
     * Holds the same WebView for the binding's whole life; a new inflate call yields a separate
     * WebView instance, not this one.
     */
    @NonNull
    public final WebView webView;

    private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_web_view, null, false));
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // Both children are searched below the root, so the ids must sit on descendants, not on
        // the root itself.
        return new ActivityWebViewBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imgClose),
                ViewBindings.findChildViewById(rootView, R.id.webView));
    }
}
