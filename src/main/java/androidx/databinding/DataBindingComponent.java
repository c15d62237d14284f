package androidx.databinding;

/**
 * The app's binding component. The data binding compiler would generate it; the bindings here call only static
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
