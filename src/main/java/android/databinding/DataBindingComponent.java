package android.databinding;

/**
 * The component interface that the data-binding compiler generates. No binding adapter here needs
 * an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
