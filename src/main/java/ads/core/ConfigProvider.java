package ads.core;

/** Functional access to the current {@link SdkConfig}. */
public interface ConfigProvider {

    /**
     * Implementations decide whether each call returns the same configuration instance.
     */
    SdkConfig getConfig();
}
