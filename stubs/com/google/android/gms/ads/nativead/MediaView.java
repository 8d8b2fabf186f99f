// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.nativead.MediaView): a plain view, as
// placeholder ads have no media; the scale type for image media is only kept.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // Only stored and never applied, since this view shows no image.
        imageScaleType = scaleType;
    }
}
