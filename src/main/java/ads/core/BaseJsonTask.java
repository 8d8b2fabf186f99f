package ads.core;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Task that carries a set of ids, a JSON payload and a time value.
 */
public abstract class BaseJsonTask extends LoadTask {

    public final HashSet ids;
    public final JSONObject params;
    public final long timeoutMs;


    public BaseJsonTask(TaskContext taskParams, HashSet ids, JSONObject params, long timeoutMs) {
        super(taskParams);
        // Copies the id set, so later changes to the caller's set do not affect this task.
        this.ids = new HashSet(ids);
        this.params = params;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void onPostExecute(Object result) {
        onResult((String) result);
    }
}
