// Stand-in for the Meta SDK's app id key of queued events (com.facebook.appevents.AccessTokenAppIdPair).
package com.facebook.appevents;

import java.util.Objects;

public class AccessTokenAppIdPair {
    public final String applicationId;

    public AccessTokenAppIdPair(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Only app id compared; Meta SDK also compares access token.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof AccessTokenAppIdPair
                && Objects.equals(applicationId, ((AccessTokenAppIdPair) other).applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(applicationId);
    }
}
