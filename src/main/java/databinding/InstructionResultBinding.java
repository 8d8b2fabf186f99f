/*
 * Binds activity_instruction_result to its root and a single close icon. inflate makes a
 * parentless tree, and bind casts the root and finds imgClose by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratatro.plantdetect.plantidentifier.R;

/**
 * View binding of activity_instruction_result.
 */
public final class InstructionResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Shares the id name imgClose with the web view screen's icon, but each binding searches only
     * its own root, so the two never clash.
     */
    @NonNull
    public final ImageView imgClose;

    private InstructionResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose) {
        this.rootView = rootView;
        this.imgClose = imgClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InstructionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_instruction_result, null, false));
    }

    @NonNull
    public static InstructionResultBinding bind(@NonNull View rootView) {
        // findChildViewById searches below the root, so imgClose cannot be the root's own id.
        return new InstructionResultBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imgClose));
    }
}
