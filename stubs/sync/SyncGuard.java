// Stand-in for a vendor transport's synchronization guard (renamed sync.SyncGuard), which the app's
// dispatcher (app.dispatch.PairedCallback) names: only the block it runs.
package sync;

public interface SyncGuard {
    interface GuardedBlock {
        Object execute();
    }
}
