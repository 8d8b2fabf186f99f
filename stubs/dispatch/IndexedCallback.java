// Stand-in for a Google data transport internal, which the app's dispatcher (app.ads2.MultiCallbackListener)
// names dispatch.IndexedCallback: it reads event_metadata rows (event_id, name, value) into the target map, one set of
// entries per event id. The kind is the one the dispatcher passes; only that reading is named.
package dispatch;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import eventstore.LocalEventStorage;

public class IndexedCallback implements LocalEventStorage.CursorCall<Object> {
    private final Map<Long, Set<LocalEventStorage.MetadataEntry>> target;

    public IndexedCallback(Map<Long, Set<LocalEventStorage.MetadataEntry>> target, int kind) {
        this.target = target;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<LocalEventStorage.MetadataEntry> entries = target.get(eventId);
            if (entries == null) {
                entries = new HashSet<>();
                target.put(eventId, entries);
            }
            entries.add(new LocalEventStorage.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
