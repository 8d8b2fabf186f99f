// Stand-in for Firebase Remote Config's value (FirebaseRemoteConfigValueImpl), which the app's code names
// ce.ConfigValue: a string value and its source (2 active, 1 default, 0 static).
package ce;

import be.ConfigValueInfo;

public class ConfigValue implements ConfigValueInfo {
    private final String value;

    public ConfigValue(String value, int source) {
        // Drops source, which Firebase's getSource returns.
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }
}
