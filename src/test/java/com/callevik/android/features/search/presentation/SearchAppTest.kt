package com.callevik.android.features.search.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.core.view.children
import com.callevik.android.features.search.presentation.fragment.DateSelectionFragment
import java.time.LocalDate
import java.time.ZoneId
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

    /** Picks [day] on the date screen's calendar that starts at [from] or later, as a tap on that day does. */
    private fun pick(day: LocalDate, from: LocalDate? = null) {
        val min = from?.atStartOfDay(ZoneId.systemDefault())?.toEpochSecond()?.times(1000) ?: 0
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
        fun calendars() = all(main.window.decorView).filterIsInstance<CalendarView>().filter { it.minDate >= min }
        waitFor { calendars().isNotEmpty() }
        val calendar = calendars().last()
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        val field = generateSequence<Class<*>>(delegate.javaClass) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.find { it.name == "mOnDateChangeListener" } }
        (field.apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener)
            .onSelectedDayChange(calendar, day.year, day.monthValue - 1, day.dayOfMonth)
        idle()
    }

    @Test
    @Config(qualifiers = "w411dp-h6000dp")
    fun `search opened in the app lists a keyword's events, then only those of the dates and the category picked on their screens`() {
        openMain()
        SearchFragment.screenBuilder(startOnSearchBar = false, fromDeepLink = false).open(main)
        waitFor { top() is SearchFragment }
        waitFor { "Golden Gate Jazz Nights" in texts() }
        node(hasSetTextAction()).performClick()
        node(hasSetTextAction()).performTextInput("live")
        // the field shows the view model's text: search once it holds the keyword, as a person does
        node(hasSetTextAction() and hasText("live")).performImeAction()
        // the stand-in's events that mention "live", and no other
        val live = listOf("Golden Gate Jazz Nights", "Mission District Food Truck Festival", "Brooklyn Indie Rock Showcase",
            "Harlem Gospel Brunch", "Intro to Watercolor (Online Workshop)")
        waitFor { texts().containsAll(live) && "Natural Wine Tasting in SoHo" !in texts() && "London Tech Breakfast" !in texts() }

        // the date pill opens the date screen, "Choose a date" its calendars: days 8 to 10 leave three of them
        node(hasText("Anytime")).performClick()
        waitFor { top() is DateDetailFragment }
        node(hasText("Choose a date", substring = true)).performClick()
        waitFor { top() is DateSelectionFragment }
        val today = LocalDate.now()
        node(hasClickAction() and hasText(today.year.toString(), substring = true)).performClick()
        pick(today.plusDays(8))
        node(hasClickAction() and hasText("Choose a date")).performClick()
        pick(today.plusDays(10), from = today.plusDays(8))
        node(hasText("Apply")).performClick()
        waitFor { top() is SearchFragment }
        val days = listOf("Mission District Food Truck Festival", "Harlem Gospel Brunch", "Intro to Watercolor (Online Workshop)")
        waitFor { texts().filter { it in live }.toSet() == days.toSet() }

        // the filter pill opens the filter screen; its Music category leaves the music events among them
        node(hasText("1 Filter")).performClick() // the pill counts the date
        waitFor { top() is FilterDetailFragment }
        // the search screen's own Music pill may still be below while the screens change: tap the filter screen's chip
        // (beside its apply button) once, and wait until its view model counts it (a second tap would take it back)
        val apply = hasText("Apply filters", substring = true)
        node(hasText("Music") and hasAnyAncestor(hasAnyDescendant(apply))).performClick()
        node(hasText("Apply filters (1)")).performClick()
        waitFor { top() is SearchFragment }
        try { waitFor { texts().filter { it in live } == listOf("Harlem Gospel Brunch") } } catch (e: Throwable) { throw AssertionError("shown: ${texts()}", e) }
    }
}
