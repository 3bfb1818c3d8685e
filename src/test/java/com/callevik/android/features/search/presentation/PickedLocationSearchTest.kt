/*
 * Drives the whole app under Robolectric: it opens search, picks New York through the location
 * picker's text field and result list, then waits until search lists New York's events and no
 * longer the Golden Gate one. texts() gathers every Text semantics value in the unmerged Compose
 * tree. views() flattens a classic view hierarchy depth first, parent before children, so that the
 * picker's EditText and the rows of its RecyclerView can be found.
 */
package com.callevik.android.features.search.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment
import com.callevik.shared.login.AppScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Location in the running app: a place picked from search's location pill changes what search lists. */
@RunWith(RobolectricTestRunner::class)
class PickedLocationSearchTest : AppScreenTest() {

    private fun texts() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    @Config(qualifiers = "w411dp-h6000dp")
    fun `a place picked from search's location pill leaves only that place's events`() {
        openMain()
        SearchFragment.screenBuilder(startOnSearchBar = false, fromDeepLink = false).open(main)
        waitFor { "Golden Gate Jazz Nights" in texts() && "Brooklyn Indie Rock Showcase" in texts() }

        node(hasText("None")).performClick() // the location pill: no place picked yet
        waitFor { top() is InnerLocationPickerFragment }
        // Only the first EditText that is currently shown gets the text; hidden fields in the same
        // tree are skipped.
        views(top()!!.requireView()).filterIsInstance<EditText>().first { it.isShown }.setText("New Y")
        // Kept as a lambda and re-run on each poll, because the rows change as results arrive. It
        // returns the first shown, clickable view inside any RecyclerView whose own subtree holds
        // a TextView reading exactly "New York", or null if there is none yet.
        val found = { views(top()!!.requireView()).filterIsInstance<RecyclerView>().flatMap { views(it) }
            .firstOrNull { it.isShown && it.hasOnClickListeners() && views(it).any { v -> (v as? TextView)?.text == "New York" } } }
        waitFor { top() is InnerLocationPickerFragment && found() != null }
        found()!!.performClick()

        waitFor { top() is SearchFragment }
        val newYork = listOf("Brooklyn Indie Rock Showcase", "Natural Wine Tasting in SoHo", "Harlem Gospel Brunch")
        waitFor { texts().containsAll(newYork) && "Golden Gate Jazz Nights" !in texts() }
    }
}
