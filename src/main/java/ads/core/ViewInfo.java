package ads.core;

import android.widget.ImageView;

/** Holds a reference to an SDK view plus its identity metadata. */
public final class ViewInfo {

    public final ViewReference viewRef;

    public final String viewClassName;
    public final com.chartboost.sdk.impl.i5_2 type;
    public final String label;

    public ViewInfo(ImageView view) {
        this.viewRef = new ViewReference(view);
        // getCanonicalName returns null for anonymous or local view classes.
        this.viewClassName = view.getClass().getCanonicalName();
        // Every ViewInfo built here gets the fixed type and label below.
        this.type = com.chartboost.sdk.impl.i5_2.OTHER;
        this.label = "Industry Icon";
    }
}
