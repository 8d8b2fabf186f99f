// Stand-in for ExoPlayer's player listener, which the app's dispatcher (app.dispatch.PairedCallback) names
// analytics.PlaybackListener: only onError. The app plays no media.
package analytics;

import com.google.android.exoplayer2.PlaybackException;

public interface PlaybackListener {
    void onError(PlaybackException error);
}
