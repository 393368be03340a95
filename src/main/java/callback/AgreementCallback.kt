package callback

import com.qz.rf.sketch.base.widget.WebLayout
import com.qz.rf.sketch.helper.base.BaseDialog
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.dialog.AgreementDialog

/**
 * Tears the agreement dialog's web page down once the dialog is gone.
 */
class AgreementCallback(private val agreementDialog: AgreementDialog) : BaseDialog.DismissListener {

    override fun onDismissed(dialog: BaseDialog) {
        // If the dialog has no contentLayout, the lookup is null and nothing is destroyed.
        agreementDialog.findViewById<WebLayout>(R.id.contentLayout)?.destroyWebView()
    }
}
