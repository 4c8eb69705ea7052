// Stand-in for the support library's DiffUtil (obfuscated a.b.h.f.d_2), holding its ItemCallback.
package a.b.h.f;

public class d_2 {
    private d_2() {
    }

    /** ItemCallback: b is areItemsTheSame, a is areContentsTheSame. */
    public abstract static class c_2<T> {
        public abstract boolean b(T oldItem, T newItem);

        public abstract boolean a(T oldItem, T newItem);
    }
}
