// Stand-in for Google Play services cloud messaging (com.google.android.gms.cloudmessaging.Rpc): with no Play services
// behind it, no notification data is proxied, so the task completes with none.
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Rpc {
    public Task<CloudMessage> getProxiedNotificationData() {
        return Tasks.forResult(null);
    }
}
