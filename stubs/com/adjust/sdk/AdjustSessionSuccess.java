// Stand-in for the Adjust SDK's session tracking result (com.adjust.sdk.AdjustSessionSuccess).
package com.adjust.sdk;

public class AdjustSessionSuccess {
}
