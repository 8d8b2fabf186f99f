// Stand-in for an ExoPlayer internal the app's runnable names (t_2 and its event dispatcher a_2): only the
// members it reaches. The app plays no media.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.i_2;

public abstract class t_2 {
    public Listener h;

    public abstract static class Listener {
        public abstract void W(int windowIndex, i_2.b_2 mediaPeriodId);
    }

    public abstract static class a_2 {
        public t_2 this$0;
    }
}
