/*
 * Keeps picture-in-picture parameters matched to where the player sits on screen. On each layout
 * change, once the player list is idle and the activity is not already in PiP, it measures the
 * view's playerLayout. If that area moved or resized, it gives the system a new aspect ratio and
 * source rect hint with auto-enter enabled; the auto-enter and seamless-resize builder options
 * need API level 31.
 */
package app.ui.listener

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.PlayerActivity

class PlayerLayoutListener(val activity: PlayerActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (activity.isInPictureInPictureMode) {
            return
        }

        if (activity.binding.playerList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val playerLayout = view.findViewById<View>(R.id.playerLayout)
            if (playerLayout != null) {
                val visibleRect = activity.visibleRect
                val targetRect = activity.sourceRect
                // sourceRect keeps the previous visible area so the new measurement can be
                // compared with it. visibleRect is then overwritten in place.
                targetRect.set(visibleRect)

                playerLayout.getGlobalVisibleRect(visibleRect)
                // A player with no visible area yields a zero-sized rect and is skipped, which
                // also keeps the Rational from getting a zero height.
                if (activity.inPipState &&
                    visibleRect.width() > 0 && visibleRect.height() > 0 &&
                    targetRect != visibleRect &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                ) {
                    val params = PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(visibleRect.width(), visibleRect.height()))
                        .setSourceRectHint(visibleRect)
                        .setAutoEnterEnabled(true)
                        .setSeamlessResizeEnabled(false)
                        .build()
                    activity.setPictureInPictureParams(params)
                }
            }
        }
    }
}
