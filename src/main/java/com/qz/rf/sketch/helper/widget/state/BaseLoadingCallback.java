/*
 * Supplies the loading-state page layout to the state callback system and overrides its reload
 * handling.
 */
package com.qz.rf.sketch.helper.widget.state;

import android.content.Context;
import android.view.View;

import com.qz.rf.sketch.helper.R;
import com.qz.rf.sketch.helper.loadsir.callback.Callback;

/**
 * 加载页面
 */
public final class BaseLoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_base_loading;
    }

    /**
     * Returns true unconditionally; neither argument is read.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
