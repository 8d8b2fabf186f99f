/*
 * Binds activity_search_more to typed fields for a close icon, a title, a card and an ad frame.
 * inflate creates the layout without a parent and calls bind. bind casts the root to
 * ConstraintLayout and looks each child up by id, so a layout whose root or child types differ
 * throws at creation rather than later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_search_more.
 */
public final class ActivitySearchMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed CardView, so the layout's cvScanAgain must be a CardView or a subclass of it.
     */
    @NonNull
    public final CardView cvScanAgain;
    @NonNull
    public final FrameLayout frAds;

    private ActivitySearchMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull CardView cvScanAgain, @NonNull FrameLayout frAds) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.cvScanAgain = cvScanAgain;
        this.frAds = frAds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Follows the same path as every parentless inflate here: the result holds a detached tree
        // until the caller adds getRoot somewhere.
        return bind(inflater.inflate(R.layout.activity_search_more, null, false));
    }

    @NonNull
    public static ActivitySearchMoreBinding bind(@NonNull View rootView) {
        return new ActivitySearchMoreBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.ivClose),
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.cvScanAgain),
                ViewBindings.findChildViewById(rootView, R.id.frAds));
    }
}
