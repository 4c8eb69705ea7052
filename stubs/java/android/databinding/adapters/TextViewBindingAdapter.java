// Stand-in for the data binding runtime's TextViewBindingAdapter.
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text only when it differs, so an unchanged value keeps the cursor and layout. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        String oldText = old == null ? "" : old.toString();
        String newText = text == null ? "" : text.toString();
        if (!oldText.equals(newText)) {
            view.setText(text);
        }
    }
}
