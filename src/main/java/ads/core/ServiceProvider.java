package ads.core;

import com.chartboost.sdk.impl.q9_2;

/** Access to the shared settings and client. */
public interface ServiceProvider {

    /**
     * Settings and client come from separate accessors and can be fetched independently.
     */
    q9_2 getSettings();

    ServiceClient getClient();
}
