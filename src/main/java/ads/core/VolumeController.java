/*
 * Single shared holder of the latest device volume that also reacts to foreground changes. Coming
 * to the foreground starts UpdateScheduler, and going to the background cancels its pending
 * runnable. VolumeObserver writes volume and fills viewList on its first push, and
 * onForegroundChanged runs when a LifecycleTracker has this object as its listener.
 */
package ads.core;

import android.os.Handler;

import config.VolumeConfig;

/**
 * Holds the last device volume and starts or stops scheduled updates as the app
 * enters or leaves the foreground.
 */
public final class VolumeController implements LifecycleTracker.ForegroundListener, VolumeTarget {

    public static VolumeController INSTANCE;

    public final VolumeConfig config;
    public final androidx.appcompat.widget.m_2 settings;
    /**
     * Stays 0.0 until VolumeObserver pushes a changed level.
     */
    public float volume = 0.0F;
    public ActiveViewList viewList;
    public VolumeObserver volumeObserver;

    public VolumeController(VolumeConfig config, androidx.appcompat.widget.m_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    /** Returns the shared instance, creating it on first use. */
    public static VolumeController getInstance() {
        // Created on the first call with new default settings and config; later calls return the
        // same object.
        if (INSTANCE == null) {
            androidx.appcompat.widget.m_2 settings = new androidx.appcompat.widget.m_2();
            VolumeConfig config = new VolumeConfig();
            INSTANCE = new VolumeController(config, settings);
        }
        return INSTANCE;
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (foreground) {
            UpdateScheduler.Companion.getClass();
            UpdateScheduler.start();
        } else {
            UpdateScheduler.Companion.getClass();
            Handler handler = UpdateScheduler.handler;
            // Setting handler to null after removing updateRunnable makes a second background
            // notification find null and do nothing.
            if (handler != null) {
                handler.removeCallbacks(UpdateScheduler.updateRunnable);
                UpdateScheduler.handler = null;
            }
        }
    }
}
