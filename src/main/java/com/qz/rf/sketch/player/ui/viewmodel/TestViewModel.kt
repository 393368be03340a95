package com.qz.rf.sketch.player.ui.viewmodel

import com.qz.rf.sketch.helper.base.BaseViewModel

/** View model of the screens that request nothing of their own. */
class TestViewModel : BaseViewModel()
