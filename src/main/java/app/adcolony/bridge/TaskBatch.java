/*
 * Collects callables and runs them together on a fixed pool with one thread per task. It returns
 * the results of tasks that completed normally, in the order the tasks were added. Once
 * collectResults has started, add ignores new tasks. A task whose future was cancelled contributes
 * its fallback value only if it implements ResultCallable, and a task that threw is left out.
 */
package app.adcolony.bridge;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskBatch<T> {

    public final ArrayList tasks = new ArrayList();

    public boolean executed = false;

    public final void add(final Callable<T> task) {
        if (executed) return;
        tasks.add(task);
    }

    public final ArrayList collectResults() {
        executed = true;
        final ArrayList results = new ArrayList();
        final ArrayList tasks = this.tasks;
        // A fixed pool needs at least one thread, so an empty batch gets one and returns an empty list.
        final ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, tasks.size()));
        final ArrayList<Future<Object>> futures = new ArrayList<Future<Object>>();
        try {
            futures.addAll(pool.invokeAll(tasks));
        } catch (final Exception ignored) {
        } finally {
            // Runs whether invokeAll returned or threw, so the pool's threads are shut down in
            // both cases.
            pool.shutdownNow();
        }
        for (int i = 0; i < futures.size(); ++i) {
            final Future future = futures.get(i);
            if (!future.isCancelled()) {
                try {
                    results.add(future.get());
                } catch (final Exception ignored) { }
            } else if (tasks.get(i) instanceof TaskBatch.ResultCallable) {
                results.add((((TaskBatch.ResultCallable)tasks.get(i)).getResult()));
            }
        }
        return results;
    }

    /**
     * Lets a task supply a value to use in place of a result when its future ends up cancelled.
     */
    public interface ResultCallable<T> extends Callable<T> {

        T getResult();

    }

}
