package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app. It lists the instance binding
 * adapters the layouts need; this app declares no {@code @BindingAdapter}, so it has no members.
 */
public interface DataBindingComponent {
}
