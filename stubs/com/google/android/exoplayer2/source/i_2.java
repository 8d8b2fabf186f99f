// Stand-in for ExoPlayer's media source (i_2) and media period id (b_2), named by the app's runnable.
package com.google.android.exoplayer2.source;

public abstract class i_2 {
    public static class b_2 {
    }
}
