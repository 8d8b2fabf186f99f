package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for bottom-navigation layouts. Every field is final and set once in the constructor, so
 * subclasses must pass each view already cast to its type.
 */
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
    public final ImageView scanIcon;
    @NonNull
    public final LinearLayout diagnoseTab;
    @NonNull
    public final LinearLayout homeTab;
    @NonNull
    public final LinearLayout planTab;
    @NonNull
    public final LinearLayout settingTab;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final FrameLayout hostFrame;

    /**
     * Parameter order differs from field order: hostFrame comes right after root and bottomBar
     * comes last. Subclasses must follow this order.
     */
    public BottomNavBaseBinding(Object bindingComponent, View root, FrameLayout hostFrame, ImageView diagnoseIcon, ImageView homeIcon, ImageView planIcon, ImageView settingIcon, ImageView scanIcon, LinearLayout diagnoseTab, LinearLayout homeTab, LinearLayout planTab, LinearLayout settingTab, ConstraintLayout bottomBar) {
        super(root, 0, bindingComponent);
        this.hostFrame = hostFrame;
        this.diagnoseIcon = diagnoseIcon;
        this.homeIcon = homeIcon;
        this.planIcon = planIcon;
        this.settingIcon = settingIcon;
        this.scanIcon = scanIcon;
        this.diagnoseTab = diagnoseTab;
        this.homeTab = homeTab;
        this.planTab = planTab;
        this.settingTab = settingTab;
        this.bottomBar = bottomBar;
    }
}
