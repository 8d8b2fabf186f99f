package ads.core;

/** Functional access to the current {@link com.chartboost.sdk.impl.p0_2}. */
public interface ImpressionProvider {

    /**
     * Implementations supply the ad on demand; nothing is stored here.
     */
    com.chartboost.sdk.impl.p0_2 getAd();
}
