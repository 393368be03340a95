// Stands in for BackgroundLibrary's BLView (com.noober.background.view): a plain View.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {
    /**
     * The bl_ attributes in attrs are ignored, unlike the library's BLView, which builds its
     * background from them.
     */
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
