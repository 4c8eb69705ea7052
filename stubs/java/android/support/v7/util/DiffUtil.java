// Stand-in for the support library's DiffUtil, holding its ItemCallback.
package android.support.v7.util;

public class DiffUtil {
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
