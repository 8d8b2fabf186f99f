// Stand-in for ExoPlayer's DRM event listener, which the app's adapter names drm.b_2.a_2. The app plays no
// media.
package com.google.android.exoplayer2.drm;

public abstract class b_2 {
    public abstract static class a_2 {
        public abstract void e(Exception error);
    }
}
