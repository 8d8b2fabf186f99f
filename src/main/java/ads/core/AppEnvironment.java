/*
 * Declares one access point through which SDK code gets Android system objects (context,
 * application, content resolver, preference files) and shared SDK services such as storage, cache,
 * tracker and network monitor.
 */
package ads.core;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to Android system components and shared SDK services.
 */
public interface AppEnvironment {

	Context getContext();

	DeviceType getDeviceType();

	Application getApplication();
	
	PrefsStore getStorage();

	Cache getCache();

	ContentResolver getContentResolver();

	StreamWriter getHandler();

	Tracker getTracker();

	NetworkMonitor getNetwork();

	Base64Decoder getDatabase();

	SharedPreferences getPreferences();

	SharedPreferences getSecurePreferences();
}
