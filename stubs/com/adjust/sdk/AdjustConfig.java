// Stand-in for the Adjust SDK's configuration (com.adjust.sdk.AdjustConfig): the app token, the environment and
// the listeners. It is valid with a 12-character app token and the sandbox or production environment.
package com.adjust.sdk;

/**
 * Each setter only stores its argument in the public field, and Adjust.onCreate keeps this config
 * only if isValid passes, which also needs a non-null context and matches the environment
 * case-sensitively, so "Sandbox" is rejected.
 */
public class AdjustConfig {
    public final android.content.Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;
    public boolean preinstallTrackingEnabled;
    public boolean sendInBackground;
    public OnAttributionChangedListener onAttributionChangedListener;
    public OnEventTrackingSucceededListener onEventTrackingSucceededListener;
    public OnEventTrackingFailedListener onEventTrackingFailedListener;
    public OnSessionTrackingSucceededListener onSessionTrackingSucceededListener;
    public OnSessionTrackingFailedListener onSessionTrackingFailedListener;

    public AdjustConfig(android.content.Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public boolean isValid() {
        return context != null && appToken != null && appToken.length() == 12
                && ("sandbox".equals(environment) || "production".equals(environment));
    }

    public void setLogLevel(LogLevel level) { logLevel = level; }
    public void setPreinstallTrackingEnabled(boolean enabled) { preinstallTrackingEnabled = enabled; }
    public void setSendInBackground(boolean enabled) { sendInBackground = enabled; }
    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) { onAttributionChangedListener = listener; }
    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) { onEventTrackingSucceededListener = listener; }
    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) { onEventTrackingFailedListener = listener; }
    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) { onSessionTrackingSucceededListener = listener; }
    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) { onSessionTrackingFailedListener = listener; }
}
