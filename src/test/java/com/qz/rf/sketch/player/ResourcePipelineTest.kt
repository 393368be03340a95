/*
 * Checks that the R ids used in code point to the built resources: a string, an xml entry, and a
 * theme whose colorPrimary equals R.color.colorPrimary. It also checks that EntryButton reads its
 * custom attribute by id.
 */
package com.qz.rf.sketch.player

import android.app.Application
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.qz.rf.sketch.player.ui.widget.EntryButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The given R classes resolve to the resources that aapt built from res/. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun givenIdsResolveToBuiltResources() {
        assertEquals("Short Series", context.getString(R.string.app_name))
        assertEquals("network_security_config", context.resources.getResourceEntryName(R.xml.network_security_config))
        context.setTheme(R.style.Theme_Project)
        val value = TypedValue()
        // resolveRefs true follows the reference down to the colour, so data holds the ARGB int
        // that getColor returns.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        assertEquals(context.getColor(R.color.colorPrimary), value.data)
    }

    @Test
    fun entryButtonReadsItsAttributesByTheGivenAttrIds() {
        // Only entryTitle is set, so the subtitle and the icon are expected to be hidden.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.entryTitle, "Wallet").build()
        val button = EntryButton(context, attrs)
        assertEquals("Wallet", button.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals(View.GONE, button.findViewById<View>(R.id.subtitleText)!!.visibility)
        assertEquals(View.GONE, button.findViewById<View>(R.id.iconImage)!!.visibility)
    }
}
