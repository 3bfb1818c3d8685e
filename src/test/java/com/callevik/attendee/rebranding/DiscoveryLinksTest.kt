/*
 * Drives the main activity through AppScreenTest's openMain, openLink, top and waitFor, then reads
 * the shown fragment's view tree. views flattens a view and all its descendants, parent first.
 * texts keeps the text of each TextView that is shown. The first test sends a guide link in the
 * React scheme to MainActivity and reads the text GuidesReactFragment shows. The second opens an
 * organizer link, switches to the profile's second tab, taps a collection and checks its event
 * list.
 */
package com.callevik.attendee.rebranding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.organizer.InnerOrganizerCollectionDetailFragment
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.shared.login.AppScreenTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Guides and collections as the app opens them: an internal link, the app's own organizer link. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryLinksTest : AppScreenTest() {

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown is true only when the view and all its ancestors are visible, so hidden tabs and
     * rows are left out.
     */
    private fun texts() = views(top()!!.requireView()).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun `a guide link from the React side opens the Guides component with its id`() {
        openMain()
        // setClass sends the link straight to MainActivity, and NEW_TASK is needed to start it
        // from the application context.
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("com-callevik-attendee-react://guides/guide?id=jazz-weekend"))
            .setClass(app, InnerMainActivity.MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        waitFor { top()?.javaClass?.simpleName == "GuidesReactFragment" }
        // The text is multi-line: the first line names the component, and later lines hold "key =
        // value" properties.
        val shown = texts().single { it.startsWith("React Native component: ") }
        assertEquals("React Native component: Guides", shown.lineSequence().first())
        assertEquals(true, shown.lines().contains("guideId = jazz-weekend"))
    }

    @Test
    fun `an organizer's collection lists the collection's events`() {
        openLink("callevik://o/bay-sound-collective-18000101")
        waitFor { top() is InnerOrganizerProfileFragment }
        // Tab index 1 is the profile's second tab, which lists the collections.
        views(top()!!.requireView()).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        waitFor { "Bay Sound Season" in texts() }
        val name = views(top()!!.requireView()).first { it.isShown && (it as? TextView)?.text == "Bay Sound Season" }
        // Walks up from the name's TextView to the first ancestor with a click listener, since the
        // row, not the text, may take the tap.
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { top() is InnerOrganizerCollectionDetailFragment }
        waitFor { "Golden Gate Jazz Nights" in texts() }
        // Matches the whole text, so "1 upcoming event" must appear exactly.
        assertEquals(true, "1 upcoming event" in texts())
        // the event rows (organizer-API events) name their ticketer, as every row built from the destination API does
        assertEquals(listOf<String>(), texts().filter { it.endsWith("null") })
    }
}
