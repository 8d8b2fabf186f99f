// Stand-in for a vendor transport's delivery context (renamed delivery.DeliveryContext), which the app's
// dispatcher (app.dispatch.PairedCallback) names: only its type is named.
package delivery;

public interface DeliveryContext {
}
