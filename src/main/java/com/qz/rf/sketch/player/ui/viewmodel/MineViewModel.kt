package com.qz.rf.sketch.player.ui.viewmodel

import com.qz.rf.sketch.helper.base.BaseViewModel

/** The Mine tab makes no requests: its user comes from the stored login. */
class MineViewModel : BaseViewModel()
