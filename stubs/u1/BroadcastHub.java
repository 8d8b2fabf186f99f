// Stand-in name for the in-process broadcast manager that the Apero ad library registers its receiver with
// (u1.BroadcastHub); it hands on to AndroidX LocalBroadcastManager, which the Meta SDK stand-in sends through.
package u1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastHub {
    private final LocalBroadcastManager manager;

    private BroadcastHub(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastHub getInstance(Context context) {
        return new BroadcastHub(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }
}
