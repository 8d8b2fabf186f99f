// Stand-in for a vendor's function type (renamed tasks.TaskListener), which the app's decompiled dispatcher
// (app.dispatch.PairedCallback) implements: only apply.
package tasks;

public interface TaskListener {
    Object apply(Object receiver);
}
