package com.qz.rf.sketch.helper.base

/**
 * Tracks whether a fragment is visible to the user and tells it once per change through
 * onSupportVisible and onSupportInvisible. The flags are read and set by BaseVmFragment.
 */
class FragmentVisibilityDelegate(val fragment: BaseVmFragment<*>) {
    var compatReplace = false
    var invisibleWhenLeave = false
    var needDispatch = true
    var destroyState = false
    var isSupportVisible = false
        private set

    val handler by lazy(FragmentVisibilityDelegateHandler.instance)

    fun dispatchSupportVisible(visible: Boolean) {
        // A repeat of the current state calls nothing and only sets needDispatch.
        if (isSupportVisible == visible) {
            needDispatch = true
            return
        }
        // Set before the callback, so the fragment already sees the new state.
        isSupportVisible = visible
        if (visible) {
            fragment.onSupportVisible()
        } else {
            fragment.onSupportInvisible()
        }
    }
}
