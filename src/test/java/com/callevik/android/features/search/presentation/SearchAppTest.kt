package com.callevik.android.features.search.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.callevik.android.features.search.presentation.fragment.DateDetailFragment
import com.callevik.android.features.search.presentation.fragment.FilterDetailFragment
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.shared.login.AppScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search screen in the running app (the whole Hilt graph), opened as its openers open it. */
@RunWith(RobolectricTestRunner::class)
class SearchAppTest : AppScreenTest() {

    private fun texts() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }

    @Test
    @Config(qualifiers = "w411dp-h6000dp")
    fun `search opened in the app lists a keyword's events, then only those of the category picked on the filter screen`() {
        openMain()
        SearchFragment.screenBuilder(startOnSearchBar = false, fromDeepLink = false).open(main)
        waitFor { top() is SearchFragment }
        waitFor { "Golden Gate Jazz Nights" in texts() }
        node(hasSetTextAction()).performClick()
        node(hasSetTextAction()).performTextInput("live")
        node(hasSetTextAction()).performImeAction()
        // the stand-in's events that mention "live", and no other
        val live = listOf("Golden Gate Jazz Nights", "Mission District Food Truck Festival", "Brooklyn Indie Rock Showcase",
            "Harlem Gospel Brunch", "Intro to Watercolor (Online Workshop)")
        waitFor { texts().containsAll(live) && "Natural Wine Tasting in SoHo" !in texts() && "London Tech Breakfast" !in texts() }

        // the date pill opens the date screen; Anytime brings search back
        node(hasText("Anytime")).performClick()
        waitFor { top() is DateDetailFragment }
        node(hasText("Anytime")).performClick()
        waitFor { top() is SearchFragment }

        // the filter pill opens the filter screen; its Music category leaves the music events among them
        node(hasText("Filters")).performClick()
        waitFor { top() is FilterDetailFragment }
        node(hasText("Music")).performClick()
        node(hasText("Apply filters", substring = true)).performClick()
        waitFor { top() is SearchFragment }
        waitFor { texts().filter { it in live } == listOf("Golden Gate Jazz Nights", "Brooklyn Indie Rock Showcase", "Harlem Gospel Brunch") }
    }
}
