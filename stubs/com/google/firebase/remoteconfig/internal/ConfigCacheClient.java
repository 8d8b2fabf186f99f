// Stand-in for Firebase Remote Config's config cache (com.google.firebase.remoteconfig.internal.ConfigCacheClient):
// holds one container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.remote.storage.ConfigSnapshot;

public class ConfigCacheClient {
    private ConfigSnapshot contents;

    /**
     * Holds the container in memory only; the real cache also writes it to a file.
     */
    public synchronized Task<Object> put(ConfigSnapshot container) {
        contents = container;
        return Tasks.forResult(container);
    }

    public synchronized ConfigSnapshot getContents() {
        return contents;
    }
}
