// Stand-in for an SDK platform registry, which the app's dispatcher (app.callbacks.CallbackHandler) names
// td.Platform: only the definition type, which is handed each platform spec, is named.
package td;

public class Platform {
    public interface PlatformDefinition {
        void accept(PlatformSpec spec);
    }
}
