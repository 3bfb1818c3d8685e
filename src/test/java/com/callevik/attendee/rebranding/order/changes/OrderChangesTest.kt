package com.callevik.attendee.rebranding.order.changes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevik.shared.login.AppScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 8, order changes: the app's order/changes link opens the React "Changes" screen on the order's change
 * process (the stand-in root shows the component and the props it would start with).
 */
@RunWith(RobolectricTestRunner::class)
class OrderChangesTest : AppScreenTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the order changes link opens the change process of the order`() {
        openLink("callevik://order/changes?id=9100000001&canTransfer=true")
        waitFor { top() is OrderChangesFragment }

        val shown = texts(top()!!.requireView()).single { it.startsWith("React Native component: ") }.lines()
        assertEquals("React Native component: Changes", shown.first())
        assertEquals("initialRoute = ChangeProcess?id=9100000001&canTransfer=true&canChange=false",
            shown.single { it.startsWith("initialRoute") })
    }
}
