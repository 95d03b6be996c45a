// Stand-in for androidx Guideline: an invisible anchor view that takes no space.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context) {
        this(context, null);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Later setVisibility calls take effect here; the library's Guideline ignores them and
        // stays GONE.
        super.setVisibility(GONE);
    }
}
