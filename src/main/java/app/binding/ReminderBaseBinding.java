/*
 * Abstract base for the reminder layout that stores twelve views handed in by a subclass and
 * offers a static inflate entry point. Constructor order differs from field order: after frame
 * come imgShowMenu, imgMenu, imgRemind, imgSolution1 and imgSetTime1, then llAddReminder and main,
 * then tvInputRemind, tvInputSolution, tvInputPlant and tvInputSetTime.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ImageView imgMenu;
    @NonNull
    public final android.widget.ImageView imgRemind;
    @NonNull
    public final android.widget.ImageView imgSetTime1;
    @NonNull
    public final android.widget.ImageView imgShowMenu;
    @NonNull
    public final android.widget.ImageView imgSolution1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llAddReminder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final android.widget.TextView tvInputPlant;
    @NonNull
    public final android.widget.TextView tvInputRemind;
    @NonNull
    public final android.widget.TextView tvInputSetTime;
    @NonNull
    public final android.widget.TextView tvInputSolution;

    public ReminderBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frame, android.widget.ImageView imgShowMenu, android.widget.ImageView imgMenu, android.widget.ImageView imgRemind, android.widget.ImageView imgSolution1, android.widget.ImageView imgSetTime1, androidx.constraintlayout.widget.ConstraintLayout llAddReminder, androidx.constraintlayout.widget.ConstraintLayout main, android.widget.TextView tvInputRemind, android.widget.TextView tvInputSolution, android.widget.TextView tvInputPlant, android.widget.TextView tvInputSetTime) {
        // Zero local field slots, so no observable data is watched.
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.imgMenu = imgMenu;
        this.imgRemind = imgRemind;
        this.imgSetTime1 = imgSetTime1;
        this.imgShowMenu = imgShowMenu;
        this.imgSolution1 = imgSolution1;
        this.llAddReminder = llAddReminder;
        this.main = main;
        this.tvInputPlant = tvInputPlant;
        this.tvInputRemind = tvInputRemind;
        this.tvInputSetTime = tvInputSetTime;
        this.tvInputSolution = tvInputSolution;
    }

    /**
     * Inflates activity_reminder, whose data binding is this class's subclass.
     */
    @NonNull
    public static ReminderBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back detached and its XML
        // layout params are not resolved against any parent. The generic return type is inferred,
        // so the cast to ReminderBaseBinding fails at run time if the layout's binding is another
        // type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.bratatro.plantdetect.plantidentifier.R.layout.activity_reminder, null, false);
    }
}
