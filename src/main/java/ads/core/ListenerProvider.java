package ads.core;

import com.chartboost.sdk.impl.d6_2$d;

/** Functional access to the SDK callback surface. */
public interface ListenerProvider {

    /**
     * Each call asks the implementation afresh; nothing is cached here.
     */
    d6_2$d getListener();
}
