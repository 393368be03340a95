package layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * LinearLayout params with the key that SortedLinearLayout measures its children by.
 */
class SortedLayoutParams : LinearLayout.LayoutParams {
    /**
     * Defaults to 0 when no value is given.
     */
    var sortValue: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(width: Int, height: Int) : super(width, height)

    constructor(source: ViewGroup.LayoutParams) : super(source)
}
