/*
 * Supplies the empty-state page to the state callback system by returning its layout resource.
 */
package com.qz.rf.sketch.helper.widget.state;

import com.qz.rf.sketch.helper.R;
import com.qz.rf.sketch.helper.loadsir.callback.Callback;

/**
 * 空页面
 */
public final class BaseEmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_base_empty;
    }
}
