// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException): a
// backend error (HTTP status, message, error code). The stand-in has no backend, so none is raised by it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    /**
     * Drops httpStatusCode and code, which the real exception keeps for its getters.
     */
    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
    }
}
