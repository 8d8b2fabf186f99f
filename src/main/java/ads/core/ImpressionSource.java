package ads.core;

/** Functional access to the current {@link Impression}. */
public interface ImpressionSource {

    /**
     * Implementations supply the impression on demand; nothing is stored here.
     */
    Impression getImpression();
}
