// Stand-in for Google's data transport event, which the app's dispatcher (app.ads2.MultiCallbackListener)
// reads from a stored event: its metadata, copied through a builder.
package transport;

import java.util.HashMap;
import java.util.Map;

public class EventRecord {
    private final Map<String, String> metadata;

    public EventRecord(Map<String, String> metadata) {
        this.metadata = new HashMap<>(metadata);
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public Builder toBuilder() {
        return new Builder(metadata);
    }

    public static class Builder {
        private final Map<String, String> metadata;

        Builder(Map<String, String> metadata) {
            this.metadata = new HashMap<>(metadata);
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(metadata);
        }
    }
}
