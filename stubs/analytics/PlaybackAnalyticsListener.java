// Stand-in for ExoPlayer's analytics listener, which the app's dispatcher (app.ads2.MultiCallbackListener)
// names analytics.PlaybackAnalyticsListener: only its type is named.
package analytics;

public interface PlaybackAnalyticsListener {
}
