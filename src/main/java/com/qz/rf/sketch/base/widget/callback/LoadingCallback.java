/*
 * Loading state for the loadsir status layer, drawn from the layout_loading resource.
 */
package com.qz.rf.sketch.base.widget.callback;

import android.content.Context;
import android.view.View;

import com.qz.rf.sketch.base.R;
import com.qz.rf.sketch.helper.loadsir.callback.Callback;

/** loadsir 加载状态 */
public final class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_loading;
    }

    /**
     * Reports every reload event as handled, whatever the context or view.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
