// Stand-in for the AppLovin MAX mediation adapter type (com.applovin.mediation.adapter.MaxAdapter): its
// initialization status and completion listener.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus {
        INITIALIZED_SUCCESS, INITIALIZED_FAILURE
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
}
