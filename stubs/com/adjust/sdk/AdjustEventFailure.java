// Stand-in for the Adjust SDK's event tracking result (com.adjust.sdk.AdjustEventFailure).
package com.adjust.sdk;

public class AdjustEventFailure {
    public String eventToken;
}
