/*
 * Base AsyncTask whose onPostExecute passes the String result to onResult. onResult then tells the
 * owning TaskQueue that its active task is done, so the queue can start the next one.
 */
package ads.core;

import android.os.AsyncTask;

/**
 * Background task that hands control back to its result listener when done.
 */
public abstract class LoadTask extends AsyncTask {

    public TaskResultListener resultListener;
    public final TaskParams taskParams;

    public interface TaskResultListener {
    }

    public interface TaskParams {
    }

    public LoadTask(TaskParams taskParams) {
        this.taskParams = taskParams;
    }

    public void onResult(String result) {
        if (resultListener != null) {
            // resultListener must be a TaskQueue, or this cast throws; clearing activeTask before
            // processNext lets the queue start another task.
            TaskQueue queue = (TaskQueue) resultListener;
            queue.activeTask = null;
            queue.processNext();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        onResult((String) result);
    }
}
