/*
 * Empty-data state for the loadsir status layer, drawn from the layout_empty resource.
 */
package com.qz.rf.sketch.base.widget.callback;

import com.qz.rf.sketch.base.R;
import com.qz.rf.sketch.helper.loadsir.callback.Callback;

/** loadsir 空数据 */
public final class EmptyCallback extends Callback {
   @Override
   public int onCreateView() {
      return R.layout.layout_empty;
   }
}
