/*
 * Plain view-binding holder for a card layout: it stores a ConstraintLayout root, a CardView, a
 * FrameLayout and an ImageView, and does no data binding, dirty tracking or view lookup of its
 * own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final android.widget.FrameLayout frame;

    @NonNull
    public final android.widget.ImageView image;

    public CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull androidx.cardview.widget.CardView card,
            @NonNull android.widget.FrameLayout frame, @NonNull android.widget.ImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.frame = frame;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
