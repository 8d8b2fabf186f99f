// Stand-in for the Adjust SDK's attribution data (com.adjust.sdk.AdjustAttribution).
package com.adjust.sdk;

public class AdjustAttribution {
}
