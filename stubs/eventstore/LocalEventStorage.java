// Stand-in for Google's data transport SQLite event store, which the app's dispatchers
// (app.ads2.MultiCallbackListener, app.callbacks.CallbackHandler) name eventstore.LocalEventStorage: the members they
// call. Loading and recording events belong to the store itself, which the app never creates.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import transport.EventContext;

public abstract class LocalEventStorage {
    public interface DatabaseCall<T, R> {
        R apply(T input);
    }

    public interface CursorCall<T> {
        T apply(Cursor cursor);
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public abstract StoreConfig getConfig();

    public abstract List<StoredEvent> loadEvents(SQLiteDatabase database, EventContext context, int limit);

    public abstract void recordSuccess(Iterable<?> events);

    /** Runs the call on the cursor and closes it. */
    public static <T> T useCursor(Cursor cursor, CursorCall<T> call) {
        try {
            return call.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
