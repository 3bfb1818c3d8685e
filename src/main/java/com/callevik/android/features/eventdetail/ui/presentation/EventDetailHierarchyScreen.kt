/*
 * Renders the event detail screen from a view state: an empty surface while loading, an error
 * scaffold, the scrollable content, or a one-shot callback for protected content. Content owns its
 * UI state (selected session, conversion bar status and height, nav bar transparency, saved
 * summary position) and passes it to a stacked layout: a fade strip and nav bar drawn above an
 * indexed lazy list, with the payment module declared last. Scrolling drives the nav bar, because
 * the offset of the list item keyed "Title" is mapped to 0..1 by inverseLerp, which sets both the
 * nav bar background alpha and its button alpha. Listener lambdas handed to the list scroll to
 * keyed items through the one shared list state.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views.NewHierarchyEventDetail
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views.NewHierarchyEventDetailListeners
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views.NewHierarchyNavbar
import com.callevik.android.features.eventdetail.ui.presentation.util.MoreLikeThisViewedAnalytics
import com.callevik.android.features.eventdetail.ui.presentation.views.ConversionBarStatus
import com.callevik.android.features.eventdetail.ui.presentation.views.MoreLikeThis
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.ui.presentation.views.PaymentModule
import com.callevik.android.language.core.number.roundToDecimals
import com.callevik.android.shared.ui.system.SafePaddingValues
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.statusBarTopInset
import com.callevik.android.ui.clickable
import com.callevik.android.ui.lists.IndexedLazyColumn
import com.callevik.android.ui.lists.rememberIndexedLazyListState
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import unnamed.EBBodySmallBoldText

/**
 * ProtectedContent only runs its callback, in a LaunchedEffect keyed on the state, so it fires
 * once per distinct state value rather than on every recomposition; any other state renders
 * nothing.
 */
@Composable
fun EventDetailHierarchyScreen(
    state: EventDetailViewState,
    isCalendarEnabled: Boolean = false
) = when (state) {
    is EventDetailViewState.Loading -> Loading()
    is EventDetailViewState.Error -> Error(state.error)
    is EventDetailViewState.Content -> Content(state.event, isCalendarEnabled)
    is EventDetailViewState.ProtectedContent -> LaunchedEffect(state) { state.onProtectedContentTriggered() }
    else -> Unit
}

@Composable
private fun Loading() {
    // A full-size surface with empty content, so loading shows only the surface background.
    Surface(modifier = Modifier.fillMaxSize(), content = {})
}

@Composable
private fun Content(
    event: EventDetailUiModel,
    isCalendarEnabled: Boolean = false
) {
    // The bar starts collapsed and the effect below expands it 800 ms after Content first enters
    // composition; LaunchedEffect(Unit) does not restart on recomposition.
    val conversionBarStatus = remember { mutableStateOf(ConversionBarStatus.COLLAPSED) }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every write to
    // the status.
    val isConversionBarExpanded by remember {
        derivedStateOf {
            conversionBarStatus.value == ConversionBarStatus.EXPANDED
        }
    }
    LaunchedEffect(Unit) {
        delay(800.milliseconds)
        conversionBarStatus.value = ConversionBarStatus.EXPANDED
    }

    val coroutineScope = rememberCoroutineScope()
    // The payment module's measured height in pixels; it stays 0 until onSizeChanged first reports
    // a size.
    val (conversionBarHeight, setConversionBarHeight) = remember { mutableIntStateOf(0) }
    // The first session that is not sold out is preselected. indexOfFirst returns -1 when none
    // qualifies, so coerceAtLeast turns that into 0: [soldOut, soldOut, open] gives 2, all sold
    // out gives 0. It is remembered without a key, so a new event does not recompute it.
    val selectedSessionIndex = remember {
        mutableIntStateOf(
            event.sessions.model.sessions
                .indexOfFirst { !it.soldOut }
                .coerceAtLeast(0)
        )
    }

    // If the states list is now shorter than the remembered index, for example index 3 with two
    // states, the selection resets to 0 before the lookup below.
    if (event.sessions.model.states.size <= selectedSessionIndex.intValue) {
        selectedSessionIndex.intValue = 0
    }

    // This one session state feeds the nav bar share action, the detail list and the payment
    // module.
    val states = event.sessions.model.states[selectedSessionIndex.intValue]
    val listState = rememberIndexedLazyListState()
    // True when no visible item has the key "Title", meaning the title has scrolled off screen;
    // the nav bar then shows its own title.
    val titleOutOfBounds by remember {
        derivedStateOf {
            listState.layoutInfo
                .visibleItemsInfo
                .firstOrNull { it.key == "Title" } == null
        }
    }

    // Holds inverseLerp's 0..1 result. Background alpha is 1 minus it, so 0 gives an opaque nav
    // bar background and 1 a transparent one.
    val (navBarTransparency, setNavBarTransparency) = remember { mutableFloatStateOf(0f) }
    val backgroundColor = EBTheme.colors.background.copy(alpha = 1f - navBarTransparency)
    // Index of the Summary item recorded by Read more, so Read less can return to it.
    val (summaryPosition, setSummaryPosition) = remember { mutableIntStateOf(0) }

    // The nav bar becomes opaque as the title scrolls up
    LaunchedEffect(listState) {
        // snapshotFlow re-emits whenever layout info changes. filterNotNull skips frames where the
        // title is off screen, so the last value stays in place. Rounding inside inverseLerp plus
        // distinctUntilChanged limits how often state is written.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "Title" }
        }
            .filterNotNull()
            .map { it.offset }
            .map { it.inverseLerp() }
            .distinctUntilChanged()
            .collect { setNavBarTransparency(it) }
    }

    // Scrolls with animation to the item keyed "Location" at offset 0, launched in the remembered
    // scope so it survives recomposition.
    val onLocationClick = {
        coroutineScope.launch {
            listState.animateScrollToItem("Location", 0)
        }
    }

    val onOrganizerNameClick = {
        coroutineScope.launch {
            listState.animateScrollToItem("Organizer Full", 0)
        }
    }

    // Only visible items are searched, so the index is saved only if Summary is on screen when
    // Read more is tapped; otherwise 0 is stored and Read less later jumps to the top.
    val onReadMoreClicked: () -> Unit = {
        val summaryItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "Summary" }
        if (summaryItem != null) {
            setSummaryPosition(summaryItem.index)
        } else {
            setSummaryPosition(0)
        }
    }

    // Jumps without animation through the inner LazyListState to the index saved by
    // onReadMoreClicked.
    val onReadLessClick: () -> Unit = {
        coroutineScope.launch {
            listState.listState.scrollToItem(summaryPosition)
        }
    }

    val onMoreLikeThisViewed = {
        event.analytics.moreLikeThisEventsViewed(null)
    }

    // Receives the inner LazyListState so it can observe scrolling and call onMoreLikeThisViewed,
    // which reports with a null argument.
    MoreLikeThisViewedAnalytics(listState.listState, onMoreLikeThisViewed)

    // The fade strip and nav bar use zIndex 1 so they draw over the list. The fade gradient starts
    // at y = 8 px, so its top stays solid background before fading out.
    Box(modifier = Modifier.statusBarTopInset(), contentAlignment = Alignment.TopStart) {
        // Fade
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .zIndex(1f)
                .background(
                    Brush.verticalGradient(
                        startY = 8f,
                        colors = listOf(
                            EBTheme.colors.background,
                            EBTheme.colors.background.copy(alpha = 0f)
                        )
                    )
                )
        )

        // NavBar
        NewHierarchyNavbar(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .drawBehind { drawRect(backgroundColor) }
                .padding(top = Spacing.xLarge),
            state = event.navBarState,
            titleVisible = titleOutOfBounds,
            buttonAlpha = navBarTransparency.inverseAlpha(),
            onShareEventClicked = states.onShareEventClicked
        )

        // Item order is the event detail items, a spacer, the menu, More like this, then a bottom
        // spacer sized to the payment bar.
        IndexedLazyColumn(
            modifier = Modifier,
            state = listState
        ) {
            // EventDetailContent
            NewHierarchyEventDetail(
                event = event,
                selectedSessionIndex = selectedSessionIndex.intValue,
                sessionState = states,
                isCalendarEnabled = isCalendarEnabled,
                listeners = NewHierarchyEventDetailListeners(
                    setSelectedSessionIndex = { selectedSessionIndex.intValue = it },
                    onLocationClick = { onLocationClick() },
                    onOrganizerNameClick = { onOrganizerNameClick() },
                    onReadMoreClicked = onReadMoreClicked,
                    onReadLessClicked = onReadLessClick
                )
            )

            item {
                Spacer(modifier = Modifier.height(Spacing.xLarge))
            }

            // Menu
            val content = event.navBarState.content
            // The item is always added, but it is empty unless the nav bar content is a Menu.
            item {
                when (content) {
                    is NavBarContent.Menu -> EventDetailMenu(
                        hasOrganizer = content.hasOrganizer,
                        onContactOrganizer = content.onContactOrganizer,
                        onReport = content.onReport,
                        isAlpha = content.isAlpha,
                        onAddToHome = content.onAddToHome
                    )
                    else -> Unit
                }
            }

            // More like this
            MoreLikeThis(modifier = Modifier.padding(horizontal = Spacing.normal), model = event.moreLikeThisEvents)

            // Space so the last items are not hidden behind the payment bar
            item {
                // Converts the measured pixel height to dp with the current density, so the list
                // can scroll its last items clear of the bar.
                Spacer(
                    modifier = Modifier.height(with(LocalDensity.current) { conversionBarHeight.toDp() })
                )
            }
        }

        // Payment bar
        PaymentModule(
            modifier = Modifier.onSizeChanged {
                // Reports the height in pixels on each size change, including expand and collapse,
                // which recomposes the bottom spacer to match.
                setConversionBarHeight(it.height)
            },
            state = states,
            expanded = isConversionBarExpanded
        )
    }
}

/**
 * Centered wrapping row of link texts followed by a divider. Report is always shown, Contact
 * organizer only when hasOrganizer is true, and Add to homepage only when isAlpha is true.
 */
@Composable
private fun EventDetailMenu(
    hasOrganizer: Boolean,
    onContactOrganizer: () -> Unit,
    onReport: () -> Unit,
    isAlpha: Boolean,
    onAddToHome: () -> Unit
) {
    FlowRow(
        modifier = Modifier
            .padding(start = Spacing.normal, end = Spacing.normal)
            .fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = Spacing.normal,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = Spacing.large
    ) {
        if (hasOrganizer) {
            EBBodySmallBoldText(
                text = stringResource(R.string.nav_bar_contact_organizer),
                modifier = Modifier.clickable(onContactOrganizer),
                color = EBTheme.colors.linkText
            )
        }
        EBBodySmallBoldText(
            text = stringResource(R.string.nav_bar_report),
            modifier = Modifier.clickable(onReport),
            color = EBTheme.colors.linkText
        )

        if (isAlpha) {
            EBBodySmallBoldText(
                text = stringResource(R.string.nav_bar_add_to_homepage),
                modifier = Modifier.clickable(onAddToHome),
                color = EBTheme.colors.linkText
            )
        }
    }
    Divider(
        modifier = Modifier
            .padding(horizontal = Spacing.normal, vertical = Spacing.xLarge),
        color = EBTheme.colors.ui200
    )
}

/**
 * Complement of a 0..1 value: 0.25 becomes 0.75. At transparency 0 the buttons are fully opaque.
 */
private fun Float.inverseAlpha() = 1f - this

/**
 * Maps the value from the range between [FULL_BACKGROUND_THRESHOLD] and [TITLE_INITIAL_OFFSET] to 0..1.
 */
internal fun Int.inverseLerp() =
    ((toFloat() - FULL_BACKGROUND_THRESHOLD) / (TITLE_INITIAL_OFFSET - FULL_BACKGROUND_THRESHOLD))
        .roundToDecimals(2)
        .coerceIn(0F, 1F)

/**
 * Error scaffold with an empty top bar; the inner padding passes through SafePaddingValues before
 * ErrorContent draws the model.
 */
@Composable
private fun Error(model: EventErrorUiModel) = Scaffold(
    modifier = Modifier.statusBarTopInset(),
    topBar = {}
) { innerPadding ->
    Surface(modifier = Modifier.fillMaxSize().padding(SafePaddingValues(innerPadding))) {
        ErrorContent(model)
    }
}

/**
 * Same links and visibility rules as EventDetailMenu. Its divider padding is written per side,
 * with the same values: Spacing.normal horizontally and Spacing.xLarge vertically.
 */
@Composable
private fun EventDetailAlternativeMenu(
    hasOrganizer: Boolean,
    onContactOrganizer: () -> Unit,
    onReport: () -> Unit,
    isAlpha: Boolean,
    onAddToHome: () -> Unit
) {
    FlowRow(
        modifier = Modifier
            .padding(start = Spacing.normal, end = Spacing.normal)
            .fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = Spacing.normal,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = Spacing.large
    ) {
        if (hasOrganizer) {
            EBBodySmallBoldText(
                text = stringResource(R.string.nav_bar_contact_organizer),
                modifier = Modifier.clickable(onContactOrganizer),
                color = EBTheme.colors.linkText
            )
        }
        EBBodySmallBoldText(
            text = stringResource(R.string.nav_bar_report),
            modifier = Modifier.clickable(onReport),
            color = EBTheme.colors.linkText
        )

        if (isAlpha) {
            EBBodySmallBoldText(
                text = stringResource(R.string.nav_bar_add_to_homepage),
                modifier = Modifier.clickable(onAddToHome),
                color = EBTheme.colors.linkText
            )
        }
    }
    Divider(
        modifier = Modifier.padding(
            start = Spacing.normal,
            top = Spacing.xLarge,
            end = Spacing.normal,
            bottom = Spacing.xLarge
        ),
        color = EBTheme.colors.ui200
    )
}

/**
 * Title offsets in pixels at or below this value give 0 (opaque background). TITLE_INITIAL_OFFSET
 * is 652, which gives 1. For example, offset 517 gives (517 - 382) / 270 = 0.5, and offset 300 is
 * clamped to 0.
 */
private const val FULL_BACKGROUND_THRESHOLD = 382
private const val TITLE_INITIAL_OFFSET = FULL_BACKGROUND_THRESHOLD + 270
