// Stand-in for the data binding runtime's DataBindingUtil under its shrunk name (android.databinding.e): a = inflate.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class e_2 {
    private e_2() {
    }

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
