/*
 * View binding for the first-open language screen: inflate creates the layout detached, and bind
 * finds its five children by id and wraps them with the root in one holder that getRoot exposes.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_first_open_language_new for the first-open language screens.
 */
public final class ActivityFirstOpenLanguageNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvMessage;

    /**
     * Private, so instances come only from bind, which supplies each view from the layout.
     */
    private ActivityFirstOpenLanguageNewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
            @NonNull ImageView icon, @NonNull AppCompatImageView image, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.frame = frame;
        this.icon = icon;
        this.image = image;
        this.recyclerView = recyclerView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstOpenLanguageNewBinding inflate(@NonNull LayoutInflater inflater) {
        // This one-argument inflate is the method BaseActivity's inflateBinding looks up by
        // reflection. With no parent, the root's layout_ attributes are not turned into layout
        // params; the activity gives it its own when it becomes the content.
        return bind(inflater.inflate(R.layout.activity_first_open_language_new, null, false));
    }

    @NonNull
    public static ActivityFirstOpenLanguageNewBinding bind(@NonNull View rootView) {
        // Field names differ from ids: icon is imgBack, image is imgConfirm and recyclerView is
        // recyclerViewLanguage. Each found view is cast to its parameter type, so the layout's
        // view classes must match or bind throws ClassCastException.
        return new ActivityFirstOpenLanguageNewBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.frame),
                ViewBindings.findChildViewById(rootView, R.id.imgBack),
                ViewBindings.findChildViewById(rootView, R.id.imgConfirm),
                ViewBindings.findChildViewById(rootView, R.id.recyclerViewLanguage),
                ViewBindings.findChildViewById(rootView, R.id.tvMessage));
    }
}
