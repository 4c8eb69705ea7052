// Stand-in for the data binding runtime's TextViewBindingAdapter under its shrunk name (android.databinding.adapters): a = setText.
package android.databinding.a;

import android.widget.TextView;

public class a_2 {
    private a_2() {
    }

    /** Sets the text only when it differs, so an unchanged value keeps the cursor and layout. */
    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        String oldText = old == null ? "" : old.toString();
        String newText = text == null ? "" : text.toString();
        if (!oldText.equals(newText)) {
            view.setText(text);
        }
    }
}
