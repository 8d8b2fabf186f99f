/*
 * Binds activity_instruction_lookup and exposes just the root and an ad frame. inflate builds the
 * tree without a parent, and bind casts the root to ConstraintLayout and finds frAds by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_instruction_lookup.
 */
public final class InstructionLookupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The only child this binding reaches; any other views in the layout need their own lookups
     * from getRoot.
     */
    @NonNull
    public final FrameLayout frAds;

    private InstructionLookupBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds) {
        this.rootView = rootView;
        this.frAds = frAds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InstructionLookupBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding over a detached tree; nothing shows until the caller adds getRoot to a
        // window or parent.
        return bind(inflater.inflate(R.layout.activity_instruction_lookup, null, false));
    }

    @NonNull
    public static InstructionLookupBinding bind(@NonNull View rootView) {
        return new InstructionLookupBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.frAds));
    }
}
