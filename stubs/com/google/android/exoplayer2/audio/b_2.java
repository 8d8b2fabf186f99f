// Stand-in for ExoPlayer's audio event dispatcher, which the app's runnable names audio.b_2.a_2: its
// listener (b) and the event it passes on (r). The app plays no media.
package com.google.android.exoplayer2.audio;

public abstract class b_2 {
    public abstract static class a_2 {
        public Listener b;
    }

    public abstract static class Listener {
        public abstract void r(Object counters);
    }
}
