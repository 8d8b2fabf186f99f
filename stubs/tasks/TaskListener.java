// Stand-in for a vendor's function type (renamed tasks.TaskListener), which the app's dispatcher
// (app.dispatch.PairedCallback) implements: only apply.
package tasks;

public interface TaskListener {
    Object apply(Object receiver);
}
