// Stand-in for the Apero ad library's receiver of the Meta SDK's "app events flushed" broadcast (u3.FlushReceiver):
// each broadcast runs the listener App gives it.
package u3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FlushReceiver extends BroadcastReceiver {
    public Runnable listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) listener.run();
    }
}
