/*
 * Gets ContentObserver change notifications, reads the music stream level from AudioManager and
 * turns it into a fraction from 0 to 1. Only when that fraction differs from the last one does it
 * store it in VolumeController and send setDeviceVolume to each view that ActiveViewList.getViews
 * returns. lastVolume is the only state kept between notifications.
 */
package ads.core;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collection;

import audio.VolumeCalculator;

/**
 * Observes changes of the music stream volume and pushes the new level to the views.
 */
public final class VolumeObserver extends ContentObserver {

    public final VolumeCalculator listener;
    public final VolumeTarget volumeTarget;
    public final Context context;
    public final AudioManager audioManager;
    /**
     * Starts at 0.0, so a muted device causes no push on the first change, while any audible level
     * does.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator listener, VolumeController volumeTarget) {
        super(handler);
        this.context = context;
        Object systemServiceObject = context.getSystemService("audio");
        this.audioManager = (AudioManager) systemServiceObject;
        this.listener = listener;
        this.volumeTarget = volumeTarget;
    }

    public final float getVolume() {
        float volume;
        AudioManager safePointer = this.audioManager;
        // Stream 3 is AudioManager.STREAM_MUSIC.
        int currentVol = safePointer.getStreamVolume(3);
        int maxVol = safePointer.getStreamMaxVolume(3);
        this.listener.getClass();
        // A zero or negative maximum would mean dividing by zero, and a zero current level is
        // silence, so both give 0.0; otherwise level 7 of 15 gives about 0.467.
        if (maxVol <= 0 || currentVol <= 0) {
            volume = 0.0f;
        } else {
            volume = ((float) currentVol) / ((float) maxVol);
            // Caps the fraction at 1.0 if the reported level is above the maximum.
            if (volume > 1.0f) {
                volume = 1.0f;
            }
        }
        return volume;
    }

    public final void applyVolume() {
        float volume = lastVolume;
        // The constructor accepts only a VolumeController, so this cast always holds.
        VolumeController volumeController = (VolumeController) volumeTarget;
        volumeController.volume = volume;
        VolumeController volumeControl = volumeController;
        // Falls back to the shared list on first use.
        if (volumeControl.viewList == null) {
            volumeControl.viewList = ActiveViewList.INSTANCE;
        }
        // getViews gives a read-only view of hiddenViews, not views.
        for (PrettyStreamWriter impression : (Collection<PrettyStreamWriter>) volumeController.viewList.getViews()) {
            com.chartboost.sdk.impl.t_2 selectedNetwork = impression.binding;
            ScriptInvoker.INSTANCE.invoke(selectedNetwork.g(), "setDeviceVolume", volume, selectedNetwork.a);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = getVolume();
        // Comparing with lastVolume skips notifications that leave the level unchanged.
        if ((newVolume != lastVolume) ? true : false) {
            lastVolume = newVolume;
            applyVolume();
        }
    }

}
