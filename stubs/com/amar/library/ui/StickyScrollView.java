// Stand-in for StickyScrollView (com.amar.library.ui, not served by any registry): a plain
// ScrollView; the layout only names the type, so nothing is made to stick.
package com.amar.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {
    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
