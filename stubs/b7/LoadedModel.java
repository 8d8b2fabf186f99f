// Stand-in for the Meta SDK's loaded on-device model (b7.LoadedModel), named as a type by the app's dispatcher
// classes. The stand-in loads no models.
package b7;

public class LoadedModel {
}
