// Stand-in for the data binding runtime's DataBindingComponent (android.databinding).
package android.databinding;

/** Supplies instance binding adapters; this app's layouts need none. */
public interface DataBindingComponent {
}
