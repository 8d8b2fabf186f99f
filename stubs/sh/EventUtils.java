// Stand-in for the TikTok Business SDK's event helpers (sh.EventUtils): the anonymous user id, kept in the app's
// preferences and made once, and the meta object of a monitor event.
package sh;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventUtils {
    private EventUtils() {}

    public static String loadUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tiktok_user_info", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymous_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("anonymous_id", id).apply();
        }
        return id;
    }

    /** A meta object stamped with the given time, or with now when it is null. */
    public static JSONObject createMeta(Long timestamp) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("ts", timestamp != null ? timestamp : System.currentTimeMillis());
        } catch (JSONException ignored) {
            // a long value under a non-null name is always accepted
        }
        return meta;
    }
}
