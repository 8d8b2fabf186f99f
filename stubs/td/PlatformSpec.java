// Stand-in for an SDK platform spec, which the app's dispatcher (app.callbacks.CallbackHandler) names
// td.PlatformSpec: only its type is named.
package td;

public class PlatformSpec {
}
