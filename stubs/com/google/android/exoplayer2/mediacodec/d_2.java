// Stand-in for ExoPlayer's codec info, which the app's adapter names mediacodec.d_2: the codec's MIME type
// (b) and whether it supports a format (c). The app plays no media.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.n_2;

public abstract class d_2 {
    public String b;

    public abstract boolean c(n_2 format, boolean initialize);
}
