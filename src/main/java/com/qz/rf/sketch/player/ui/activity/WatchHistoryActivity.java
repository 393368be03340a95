/*
 * Watch history screen that supplies its view-model and binding types to ImmersiveActivity and
 * does no setup of its own in initView.
 */
package com.qz.rf.sketch.player.ui.activity;

import android.os.Bundle;

import com.qz.rf.sketch.base.base.ImmersiveActivity;
import com.qz.rf.sketch.player.databinding.FragmentWatchHistoryBinding;
import com.qz.rf.sketch.player.ui.viewmodel.WatchHistoryViewModel;

public final class WatchHistoryActivity extends ImmersiveActivity<WatchHistoryViewModel, FragmentWatchHistoryBinding> {
    @Override
    public final void initView(Bundle bundle) {
    }
}
