/*
 * Subclass of a_2, built from an x0_2 configuration, adding no members.
 */
package ads.core

import com.chartboost.sdk.impl.x0_2
import com.chartboost.sdk.internal.Networking.a_2

class SdkConfigRequest(sdkConfiguration: x0_2) : a_2(sdkConfiguration)
