/*
 * Holds typed references to the views of the activity_main layout: a content frame, a bottom bar
 * with four tab rows and their icons, and a scan icon. The constructor only stores what a subclass
 * passes in and hands bindingComponent and root to ViewDataBinding. The inflate method goes
 * through DataBindingUtil, which builds the concrete subclass for that layout and returns it as
 * this type.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BottomNavBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView diagnoseIcon;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ImageView planIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final LinearLayout llDiagnose;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llPlant;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Parameter order differs from field order: frameContainer comes right after root and bottomBar
     * comes last. Subclasses must follow this order.
     */
    public BottomNavBaseBinding(Object bindingComponent, View root, FrameLayout frameContainer, ImageView diagnoseIcon, ImageView homeIcon, ImageView planIcon, ImageView settingIcon, ImageView ivScan, LinearLayout llDiagnose, LinearLayout llHome, LinearLayout llPlant, LinearLayout llSetting, ConstraintLayout bottomBar) {
        // The 0 tells ViewDataBinding there are no local observable fields, which matches
        // subclasses whose onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        this.frameContainer = frameContainer;
        this.diagnoseIcon = diagnoseIcon;
        this.homeIcon = homeIcon;
        this.planIcon = planIcon;
        this.settingIcon = settingIcon;
        this.ivScan = ivScan;
        this.llDiagnose = llDiagnose;
        this.llHome = llHome;
        this.llPlant = llPlant;
        this.llSetting = llSetting;
        this.bottomBar = bottomBar;
    }

    /**
     * Inflates activity_main, whose data binding is this class's subclass.
     */
    @NonNull
    public static BottomNavBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view tree, so the caller must
        // attach getRoot() itself. DataBindingUtil.inflate is generic, so its result is typed from
        // this method's return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.bratatro.plantdetect.plantidentifier.R.layout.activity_main, null, false);
    }
}
