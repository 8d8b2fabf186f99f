/*
 * Binds activity_add_to_my_plant, a screen with a back icon, two text views named as buttons, and
 * an ad frame. inflate builds the tree without a parent. bind then casts the root to
 * ConstraintLayout and resolves each child by id. The class name drops the Activity prefix that
 * the layout file carries.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_add_to_my_plant.
 */
public final class AddToMyPlantBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    /**
     * btnMyPlants and btnGreenWorld are typed TextView despite their prefix, so the layout must
     * declare them as TextView or a subclass such as Button.
     */
    @NonNull
    public final TextView btnMyPlants;
    @NonNull
    public final TextView btnGreenWorld;
    @NonNull
    public final FrameLayout frAds;

    private AddToMyPlantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnMyPlants, @NonNull TextView btnGreenWorld, @NonNull FrameLayout frAds) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMyPlants = btnMyPlants;
        this.btnGreenWorld = btnGreenWorld;
        this.frAds = frAds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToMyPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_add_to_my_plant, null, false));
    }

    @NonNull
    public static AddToMyPlantBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's parameter order; swapping the two TextView lookups
        // would still compile and bind each field to the other view.
        return new AddToMyPlantBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.btnBack),
                ViewBindings.findChildViewById(rootView, R.id.btnMyPlants),
                ViewBindings.findChildViewById(rootView, R.id.btnGreenWorld),
                ViewBindings.findChildViewById(rootView, R.id.frAds));
    }
}
