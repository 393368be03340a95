package callback

/**
 * Told which way a dialog was answered.
 */
fun interface DialogListener {
    fun onConfirm()

    /**
     * Empty by default, so a lambda only has to cover onConfirm.
     */
    fun onCancel() {}
}
