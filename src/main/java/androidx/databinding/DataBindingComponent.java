package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler generates in every app (it is not in
 * databinding-runtime). With no instance @BindingAdapter methods it is empty.
 */
public interface DataBindingComponent {
}
