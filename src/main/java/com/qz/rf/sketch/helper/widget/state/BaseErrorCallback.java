/*
 * Supplies the error-state page to the state callback system by returning its layout resource ID.
 */
package com.qz.rf.sketch.helper.widget.state;

import com.qz.rf.sketch.helper.R;
import com.qz.rf.sketch.helper.loadsir.callback.Callback;

/**
 * 错误页面
 */
public final class BaseErrorCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_base_error;
    }
}
