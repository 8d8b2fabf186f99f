// Stand-in for the InMobi SDK's ad meta info (com.inmobi.ads.AdMetaInfo), named as a type by the app's dispatcher
// classes.
package com.inmobi.ads;

public class AdMetaInfo {
}
