// Stand-in for Firebase Remote Config's value interface (FirebaseRemoteConfigValue), which the app's code
// names be.ConfigValueInfo.
package be;

public interface ConfigValueInfo {
    String asString();
}
