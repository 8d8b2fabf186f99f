// Stand-in for Google's data transport event store settings, which the app's dispatcher
// (app.ads2.MultiCallbackListener) names eventstore.StoreConfig: how many events one load returns.
package eventstore;

public class StoreConfig {
    private final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    public int getLoadBatchSize() {
        return loadBatchSize;
    }
}
