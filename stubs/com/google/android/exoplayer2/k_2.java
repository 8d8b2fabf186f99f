// Stand-in for an ExoPlayer internal the app's listeners name (k_2, with its inner b_2): only the fields
// they read. The app plays no media.
package com.google.android.exoplayer2;

public abstract class k_2 {
    public Object J;

    public abstract static class b_2 {
        public k_2 this$0;
    }
}
