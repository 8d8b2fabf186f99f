// Stand-in for ExoPlayer (com.google.android.exoplayer2.PlaybackException): a playback error. The app plays no media.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
