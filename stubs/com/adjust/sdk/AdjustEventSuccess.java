// Stand-in for the Adjust SDK's event tracking result (com.adjust.sdk.AdjustEventSuccess).
package com.adjust.sdk;

public class AdjustEventSuccess {
    public String eventToken;
}
