// Stand-in for ConstraintLayout's Group: an empty View.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends View {

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
