// Stand-in for the Adjust SDK's session tracking result (com.adjust.sdk.AdjustSessionFailure).
package com.adjust.sdk;

public class AdjustSessionFailure {
}
