package androidx.databinding;

/**
 * The binding component interface, as the data binding compiler writes it for the app: empty, since the app's
 * layouts use no instance binding adapters.
 */
public interface DataBindingComponent {
}
