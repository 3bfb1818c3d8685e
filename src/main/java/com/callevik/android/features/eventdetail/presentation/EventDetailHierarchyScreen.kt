/*
 * Shows the event detail screen for the current view state. For loaded content it stacks three
 * layers in a Box: a scrolling indexed list, a nav bar whose background fades in as the title
 * scrolls up, and a payment module drawn over the bottom of the list. The payment module reports
 * its measured height into state, and a spacer at the end of the list uses that height so the last
 * items can scroll clear of it. The selected session index picks which per-session states feed the
 * list, the nav bar's share action and the payment module. Two menu composables lay out the
 * contact, report and add-to-home links in a centred flow row above a divider.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.NewHierarchyEventDetail
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.NewHierarchyEventDetailListeners
import com.callevik.android.features.eventdetail.presentation.newhierarchy.views.NewHierarchyNavbar
import com.callevik.android.features.eventdetail.presentation.util.MoreLikeThisViewedAnalytics
import com.callevik.android.features.eventdetail.presentation.views.ConversionBarStatus
import com.callevik.android.features.eventdetail.presentation.views.MoreLikeThis
import com.callevik.android.features.eventdetail.presentation.views.PaymentModule
import com.callevik.android.language.core.number.roundToDecimals
import com.callevik.android.shared.ui.system.SafePaddingValues
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.lists.IndexedLazyColumn
import com.callevik.android.ui.lists.rememberIndexedLazyListState
import com.callevik.android.ui.statusBarTopInset
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import unnamed.EBBodySmallBoldText

private const val TITLE_INITIAL_OFFSET = 652
private const val FULL_BACKGROUND_THRESHOLD = 382

/**
 * Only the Content branch uses isCalendarEnabled; the other states ignore it.
 */
@Composable
fun EventDetailHierarchyScreen(state: EventDetailViewState, isCalendarEnabled: Boolean = false) {
    // ProtectedContent runs its callback from an effect keyed on the state, so recomposition does
    // not fire it again. Unlisted states render nothing.
    when (state) {
        is EventDetailViewState.Loading -> Loading()
        is EventDetailViewState.Error -> Error(state.error)
        is EventDetailViewState.Content -> Content(state.event, isCalendarEnabled)
        is EventDetailViewState.ProtectedContent -> LaunchedEffect(state) {
            state.onProtectedContentTriggered.invoke()
        }
        else -> Unit
    }
}

@Composable
private fun Loading() {
    // The loading state is an empty surface that fills the screen.
    Surface(
        modifier = Modifier.fillMaxSize(),
        content = { },
    )
}

/**
 * All state here is remembered without keys, so it keeps its values across recompositions for the
 * same call site, even if a different model is passed in.
 */
@Composable
private fun Content(model: EventDetailUiModel, isCalendarEnabled: Boolean = false) {
    // The conversion bar starts collapsed and is expanded after a short delay
    var conversionBarStatus by remember { mutableStateOf(ConversionBarStatus.COLLAPSED) }

    // Derived state lets readers recompose only when the boolean changes, not on every write to
    // conversionBarStatus.
    val isConversionBarExpanded by remember {
        derivedStateOf { conversionBarStatus == ConversionBarStatus.EXPANDED }
    }

    // Keyed on Unit, this runs once each time Content enters composition. If Content leaves and
    // comes back, the remembered status resets to collapsed and the delay runs again.
    LaunchedEffect(Unit) {
        delay(800.milliseconds)
        conversionBarStatus = ConversionBarStatus.EXPANDED
    }

    val coroutineScope = rememberCoroutineScope()

    // This stays 0 until the PaymentModule's first measurement reaches onSizeChanged, so the end
    // spacer has no height on the first frame.
    val (conversionBarHeight, setConversionBarHeight) = remember { mutableIntStateOf(0) }
    // Default to the minicart of the first session which is not sold out, if such a session exists. Otherwise, we
    // don't care what minicart is selected, so default to 0.
    var selectedSessionIndex by remember {
        // For example, sold-out flags [true, true, false] give index 2. If every session is sold
        // out, indexOfFirst returns -1, which is clamped to 0.
        mutableIntStateOf(
            model.sessions.model.sessions.indexOfFirst { !it.soldOut }.coerceAtLeast(0),
        )
    }
    // This indexes the states list directly, so states must have an entry at selectedSessionIndex.
    // Choosing another session changes the index, and the next recomposition picks up that
    // session's states.
    val states = model.sessions.model.states[selectedSessionIndex]
    val state = rememberIndexedLazyListState()
    // This is true whenever no visible item has the key "Title", including when the title has
    // scrolled above the viewport.
    val titleOutOfBounds by remember {
        derivedStateOf { state.layoutInfo.visibleItemsInfo.none { it.key == "Title" } }
    }
    val (navBarTransparency, setNavBarTransparency) = remember { mutableFloatStateOf(0f) }
    // A transparency of 0 gives a fully opaque background, and 1 gives a fully transparent one.
    val navBarColor = EBTheme.colors.background.copy(
        alpha = 1 - navBarTransparency,
    )
    val (summaryPosition, setSummaryPosition) = remember { mutableIntStateOf(0) }

    val onLocationClick = {
        coroutineScope.launch { state.scrollToLocation() }
    }

    val onOrganizerNameClick = {
        coroutineScope.launch { state.scrollToOrganizerName() }
    }

    // This records the index of the visible item keyed "Summary", or 0 if none is visible. For
    // example, with the summary at index 3 on screen, Read less later scrolls back to index 3.
    val onReadMoreClicked = {
        setSummaryPosition(
            state.layoutInfo
                .visibleItemsInfo.firstOrNull { it.key == "Summary" }?.index ?: 0,
        )
    }

    val onReadLessClick: () -> Unit = {
        coroutineScope.launch { state.scrollToSummary(summaryPosition) }
    }

    // Update the nav bar transparency from the scroll offset of the title
    LaunchedEffect(state) {
        // Worked through: a title offset of 517 maps to (517 - 382) / 270 = 0.5. filterNotNull
        // skips frames where the title is off screen, so the last transparency is kept. Rounding
        // to two decimals plus distinctUntilChanged limits updates to steps of 0.01.
        snapshotFlow { state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "Title" } }
            .filterNotNull()
            .map { it.offset }
            .map { it.inverseLerp() }
            .distinctUntilChanged()
            .collect { setNavBarTransparency(it) }
    }
    MoreLikeThisViewedAnalytics(
        state.listState,
        model.analytics.moreLikeThisEventsViewed,
    )

    // Box draws children in order, and zIndex 1 lifts the gradient strip and the nav bar above the
    // list. The gradient fades from the background colour to transparent, starting 8px down.
    Box(Modifier.statusBarTopInset()) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(16.dp)
                .zIndex(1f)
                .background(
                    Brush.verticalGradient(
                        listOf(EBTheme.colors.background, EBTheme.colors.background.copy(0f)),
                        startY = 8f,
                    ),
                ),
        )

        // drawBehind comes before padding, so the colour fills the whole nav bar, including its
        // top padding. The fourth argument is the opacity, which is 1 minus the transparency.
        NewHierarchyNavbar(
            Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .drawBehind { drawRect(navBarColor) }
                .padding(top = Spacing.xLarge),
            model.navBarState,
            titleOutOfBounds,
            navBarTransparency.inverseAlpha(),
            states.onShareEventClicked,
        )

        // The item order is: detail sections, refunds, nav bar content, more-like-this, then the
        // end spacer.
        IndexedLazyColumn(Modifier, state = state) {
            NewHierarchyEventDetail(
                model,
                selectedSessionIndex,
                states,
                isCalendarEnabled,
                NewHierarchyEventDetailListeners(
                    onSessionSelected = { selectedSessionIndex = it },
                    onLocationClick = { onLocationClick() },
                    onOrganizerNameClick = { onOrganizerNameClick() },
                    onReadMoreClick = onReadMoreClicked,
                    onReadLessClick = onReadLessClick,
                ),
            )

            item { Refunds() }

            model.navBarState.content.let { content ->
                item { NavBarContentItem(content) }
            }

            MoreLikeThis(
                Modifier.padding(horizontal = Spacing.normal),
                model.moreLikeThisEvents,
            )

            // The spacer is sized to the payment module's measured height, so the final items can
            // scroll out from under the module.
            item { ConversionBarSpacer(conversionBarHeight) }
        }

        // The onSizeChanged callback runs after each measurement and writes the height that the
        // end spacer reads.
        PaymentModule(
            modifier = Modifier.onSizeChanged { setConversionBarHeight(it.height) },
            model = states,
            isConversionBarExpanded = isConversionBarExpanded,
        )
    }
}

/**
 * The error state is a Scaffold with an empty top bar. Its content padding is passed through
 * SafePaddingValues before the surface applies it.
 */
@Composable
private fun Error(model: EventErrorUiModel) {
    Scaffold(
        modifier = Modifier.statusBarTopInset(),
        topBar = { },
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(SafePaddingValues(paddingValues)),
            content = { ErrorContent(model) },
        )
    }
}

/**
 * The Report link always appears. Contact organizer appears only when hasOrganizer is true, and
 * Add to home only when isAlpha is true. FlowRow wraps the links onto new centred lines when they
 * don't fit.
 */
@Composable
private fun EventDetailMenu(
    hasOrganizer: Boolean,
    onContactOrganizer: () -> Unit,
    onReport: () -> Unit,
    isAlpha: Boolean,
    onAddToHome: () -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .padding(
                start = Spacing.normal,
                end = Spacing.normal,
            )
            .fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = Spacing.normal,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = Spacing.large,
    ) {
        if (hasOrganizer) {
            EBBodySmallBoldText(
                text = stringResource(R.string.nav_bar_contact_organizer),
                modifier = Modifier.clickable(onContactOrganizer),
                color = EBTheme.colors.linkText,
            )
        }

        EBBodySmallBoldText(
            text = stringResource(R.string.nav_bar_report),
            modifier = Modifier.clickable(onReport),
            color = EBTheme.colors.linkText,
        )

        if (isAlpha) {
            EBBodySmallBoldText(
                text = stringResource(id = R.string.nav_bar_add_to_homepage),
                modifier = Modifier.clickable(onAddToHome),
                color = EBTheme.colors.linkText,
            )
        }
    }
    Divider(
        modifier = Modifier.padding(
            horizontal = Spacing.normal,
            vertical = Spacing.xLarge,
        ),
        color = EBTheme.colors.ui200,
    )
}

/**
 * The links and conditions are the same as in EventDetailMenu. The divider's explicit start, top,
 * end and bottom padding work out to the same values as that menu's horizontal and vertical
 * padding.
 */
@Composable
private fun EventDetailAlternativeMenu(
    hasOrganizer: Boolean,
    onContactOrganizer: () -> Unit,
    onReport: () -> Unit,
    isAlpha: Boolean,
    onAddToHome: () -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .padding(
                start = Spacing.normal,
                end = Spacing.normal,
            )
            .fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = Spacing.normal,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = Spacing.large,
    ) {
        if (hasOrganizer) {
            EBBodySmallBoldText(
                text = stringResource(R.string.nav_bar_contact_organizer),
                modifier = Modifier.clickable(onContactOrganizer),
                color = EBTheme.colors.linkText,
            )
        }

        EBBodySmallBoldText(
            text = stringResource(R.string.nav_bar_report),
            modifier = Modifier.clickable(onReport),
            color = EBTheme.colors.linkText,
        )

        if (isAlpha) {
            EBBodySmallBoldText(
                text = stringResource(id = R.string.nav_bar_add_to_homepage),
                modifier = Modifier.clickable(onAddToHome),
                color = EBTheme.colors.linkText,
            )
        }
    }
    Divider(
        modifier = Modifier.padding(
            start = Spacing.normal,
            top = Spacing.xLarge,
            end = Spacing.normal,
            bottom = Spacing.xLarge,
        ),
        color = EBTheme.colors.ui200,
    )
}

// Convert the pixel offset into a fraction of 1 that we can normalize to a transparency
private fun Int.inverseLerp(): Float {
    // The steps are: subtract the threshold, divide by the 270-unit span, round, then clamp. For
    // example, an offset of 600 gives 218 / 270 = 0.807, which rounds to 0.81. An offset of 300
    // goes negative and clamps to 0, and an offset of 700 gives 1.18, which clamps to 1.
    return (this
        .toFloat()
        .minus(FULL_BACKGROUND_THRESHOLD) / (TITLE_INITIAL_OFFSET - FULL_BACKGROUND_THRESHOLD))
        .roundToDecimals(2)
        .coerceIn(
            0f,
            1f,
        )
}

/**
 * This turns a transparency into an opacity; for example, 0.25 becomes 0.75.
 */
private fun Float.inverseAlpha(): Float = 1f - this
