// Stand-in for an ExoPlayer internal the app's listeners name: the player (w_2) and its event listener
// (b_2). The app plays no media; only the listener's type and the events it is called with are given.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;

public interface w_2 {
    interface b_2 {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void z(Object state);

        void c(Object videoSize);

        void w(Object tracks);

        void f(Metadata metadata);
    }
}
