/*
 * Turns the JSON payload into text in the background, then on the main thread sends that text to
 * each matching view as setNativeViewHierarchy through ScriptInvoker. Matching uses the id set and
 * time value held by BaseJsonTask. After the sends, super.onResult releases the owning TaskQueue.
 */
package ads.core;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * Serializes its JSON payload in the background and pushes the result to the matching views.
 */
public final class ViewabilityTask extends BaseJsonTask {


    public ViewabilityTask(TaskContext taskParams, HashSet ids, JSONObject params, long timeoutMs) {
        super(taskParams, ids, params, timeoutMs);
    }

    @Override
    public final void onResult(String result) {
        ActiveViewList activeViewList = ActiveViewList.INSTANCE;
        if (activeViewList != null) {
            // This walks views, not the hiddenViews collection that getViews returns.
            for (PrettyStreamWriter view : (Collection<PrettyStreamWriter>) Collections.unmodifiableCollection(activeViewList.views)) {
                // A view qualifies only if its id is in the task's set and its binding's f is no
                // greater than timeoutMs.
                if (ids.contains(view.id) && timeoutMs >= view.binding.f) {
                    com.chartboost.sdk.impl.t_2 activity = view.binding;
                    if (activity.e != com.chartboost.sdk.impl.t_2.a_2.AD_STATE_NOTVISIBLE) {
                        // Setting AD_STATE_NOTVISIBLE before the call means a binding already in
                        // that state is skipped, so later tasks don't resend to it until something
                        // else changes e.
                        activity.e = com.chartboost.sdk.impl.t_2.a_2.AD_STATE_NOTVISIBLE;
                        ScriptInvoker.INSTANCE.invoke(activity.g(), "setNativeViewHierarchy", result, view.binding.a);
                    }
                }
            }
        }
        // Must run after the loop even when no view matched, or the queue's activeTask is never
        // cleared and processNext is never called.
        super.onResult(result);
    }

    @Override
    public final Object doInBackground(Object[] objectArray) {
        return params.toString();
    }
}
