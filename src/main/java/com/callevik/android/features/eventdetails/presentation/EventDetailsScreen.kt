/*
 * Renders the event details screen from a view state: loading and error states get a bare or
 * error-filled scaffold, while a protected-content state draws nothing and only fires its
 * callback. The content state builds a scaffold with a nav bar and a body, and lays a bottom
 * conversion bar over it that slides up 800 ms after the content first appears. The selected
 * session index picks one per-session UpdatableUiStates. That object feeds the nav bar's share
 * action, the body and the conversion bar, so changing the selection switches all three together.
 * The bar's measured height is kept in shared state and handed to ContentBody.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetails.R
import com.callevik.android.features.eventdetails.presentation.views.Agenda
import com.callevik.android.features.eventdetails.presentation.views.ConversionBar
import com.callevik.android.features.eventdetails.presentation.views.ConversionBarStatus
import com.callevik.android.features.eventdetails.presentation.views.EventInfo
import com.callevik.android.features.eventdetails.presentation.views.Faqs
import com.callevik.android.features.eventdetails.presentation.views.Location
import com.callevik.android.features.eventdetails.presentation.views.LocationState
import com.callevik.android.features.eventdetails.presentation.views.NavBar
import com.callevik.android.features.eventdetails.presentation.views.OpenDiscount
import com.callevik.android.features.eventdetails.presentation.views.RepeatingEventCardList
import com.callevik.android.features.eventdetails.presentation.views.RepeatingListState
import com.callevik.android.features.eventdetails.presentation.views.Summary
import com.callevik.android.features.eventdetails.presentation.views.Tags
import com.callevik.android.features.eventdetails.presentation.views.TagsState
import com.callevik.android.features.eventdetails.presentation.views.Title
import com.callevik.android.features.eventdetails.presentation.views.UrgencySignals
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.features.ticketselection.ui.presentation.views.TicketSelector
import com.callevik.android.shared.ui.system.SafePaddingValues
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.statusBarTopInset
import com.callevik.android.ui.carousel.HeroCarousel
import com.callevik.android.ui.organizer.OrganizerCompact
import com.callevik.android.ui.organizer.OrganizerPanel
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

import unnamed.EBBodySmallBoldText

/**
 * Chooses what to draw from the view state. For ProtectedContent, the effect is keyed on the state
 * object, so the callback runs once when that state enters composition and again only if a state
 * that is not equal replaces it, never on plain recomposition. Nothing is drawn in that case, and
 * any other state subtype also draws nothing.
 */
@Composable
fun EventDetailsScreen(state: EventDetailViewState) {
    when (state) {
        is EventDetailViewState.Loading -> Loading()
        is EventDetailViewState.Error -> Error(state.error)
        is EventDetailViewState.Content -> Content(
            model = state.event,
            increaseShareVisibility = state.increaseShareVisibility,
        )

        is EventDetailViewState.ProtectedContent -> LaunchedEffect(state) {
            state.onProtectedContentTriggered()
        }
        else -> {
            // Empty block as there's nothing to display or handle here
        }
    }
}

@Composable
private fun Loading() {
    // Shows only the status-bar-inset scaffold with no body, so the screen keeps its frame while
    // loading.
    Scaffold(modifier = Modifier.statusBarTopInset()) { }
}

@Composable
private fun Error(model: EventErrorUiModel) {
    // Uses the same inset scaffold as loading and content, so moving between states keeps the
    // layout frame.
    Scaffold(modifier = Modifier.statusBarTopInset()) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(SafePaddingValues(innerPadding)),
        ) {
            ErrorBodyContent(model)
        }
    }
}

@Composable
private fun Content(
    model: EventDetailUiModel,
    increaseShareVisibility: Boolean,
) {
    // The bar starts collapsed, so on first composition AnimatedVisibility is not visible and the
    // bar is not shown.
    val conversionBarStatus = remember { mutableStateOf(ConversionBarStatus.COLLAPSED) }
    // derivedStateOf lets readers recompose only when the expanded/collapsed boolean flips, not on
    // every write to the status.
    val isConversionBarExpanded by remember {
        derivedStateOf {
            conversionBarStatus.value == ConversionBarStatus.EXPANDED
        }
    }
    // Keyed on Unit, so this runs once each time Content enters composition. If Content leaves and
    // comes back, the remembered status resets and the 800 ms wait starts over before the bar
    // slides in.
    LaunchedEffect(Unit) {
        delay(800.milliseconds)
        conversionBarStatus.value = ConversionBarStatus.EXPANDED
    }
    // Height of the conversion bar in pixels. It is 0 until the bar is laid out and is rewritten
    // on each positioning. It is passed to ContentBody as a state object so that reads pick up
    // later values.
    val conversionBarHeightPx = remember { mutableStateOf(0) }
    // The initial selection is the first session that is not sold out. indexOfFirst returns -1
    // when every session is sold out, and that is coerced to 0. For example, [soldOut, soldOut,
    // open] gives 2, and all sold out gives 0. This is remembered without keys, so it is computed
    // only once per composition lifetime.
    val selectedSessionIndex = remember {
        mutableStateOf(
            model.sessions.sessions
                .indexOfFirst { !it.soldOut }
                .coerceAtLeast(0),
        )
    }

    // Reading selectedSessionIndex.value here makes Content recompose when the selection changes.
    // This requires model.sessions.states to hold an entry at that index, and an empty list would
    // throw here.
    val states: UpdatableUiStates = model.sessions.states[selectedSessionIndex.value]

    val listState = rememberLazyListState()
    // Written by the body through setTitleOutOfBounds and read by NavBar, which lets the bar react
    // to the title scrolling out of view.
    var isTitleOutOfBounds by remember { mutableStateOf(false) }

    // The outer Box lets the conversion bar be aligned to the bottom and drawn on top of the
    // scaffold rather than inside it.
    Box(modifier = Modifier.statusBarTopInset()) {
        Scaffold(
            modifier = Modifier.statusBarTopInset(),
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.normal),
                    contentAlignment = Alignment.Center,
                ) {
                    NavBar(
                        model = model.navBarState,
                        isTitleOutOfBounds = isTitleOutOfBounds,
                        increaseShareVisibility = increaseShareVisibility,
                        onShareEventClicked = states.onShareEventClicked,
                    )
                }
            },
            content = { innerPadding ->
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(SafePaddingValues(innerPadding)),
                ) {
                    // Receives the MutableState holders themselves rather than their values, so
                    // the body can change the selected session and read the bar height.
                    ContentBody(
                        listState = listState,
                        increaseShareVisibility = increaseShareVisibility,
                        model = model,
                        states = states,
                        setTitleOutOfBounds = { isTitleOutOf -> isTitleOutOfBounds = isTitleOutOf },
                        selectedSessionIndex = selectedSessionIndex,
                        conversionBarHeightPx = conversionBarHeightPx,
                    )
                }
            },
        )

        // The theme colour is resolved during composition and captured, because the drawBehind
        // lambda runs later in the draw phase.
        val bottomBorderColor = EBTheme.colors.ui200
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .drawBehind {
                    // The rectangle's top edge sits 2 dp above the bar's bottom edge and it is
                    // given the bar's full size. For a bar 150 px tall at density 3, it starts at
                    // y = 144.
                    drawRect(
                        color = bottomBorderColor,
                        topLeft = Offset(x = 0f, y = size.height - 2.dp.toPx()),
                        size = size,
                    )
                }
                .onGloballyPositioned { coordinates ->
                    conversionBarHeightPx.value = coordinates.size.height
                },
            visible = isConversionBarExpanded,
            enter = slideInVertically(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessVeryLow,
                ),
                initialOffsetY = { fullHeight -> fullHeight },
            ),
        ) {
            val conversionBarState = states.conversionBarState
            // Remembered inside the AnimatedVisibility content and starting false, so
            // TicketSelector is shown first. TicketSelector can set this flag to switch to the
            // fallback bar, and nothing in this function sets it back.
            val shouldShowTicketSellerWebView = remember {
                mutableStateOf(false)
            }

            // Any other ConversionBarState subtype draws nothing inside the animated container.
            when (conversionBarState) {
                is ConversionBarState.ConversionBar -> {
                    ConversionBar(
                        bar = conversionBarState,
                        states = states,
                    )
                }

                is ConversionBarState.TicketSelection -> {
                    if (shouldShowTicketSellerWebView.value) {
                        ConversionBar(
                            bar = conversionBarState.fallback,
                            states = states,
                        )
                    } else {
                        TicketSelector(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            state = conversionBarState.state,
                            setShowTicketSellerWebView = {
                                shouldShowTicketSellerWebView.value = it
                            },
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * This private overload wraps the imported views.ConversionBar. The inner call uses the named
 * argument state, which only that one has, and that resolves it to the imported bar. This wrapper
 * stacks the open-discount badge above the bar.
 */
@Composable
private fun ConversionBar(
    states: UpdatableUiStates,
    bar: ConversionBarState.ConversionBar,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The badge is aligned to the end of the column and inset from the right edge, so it sits
        // above the bar's trailing side.
        OpenDiscount(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = Spacing.normalLarge),
            state = states.openDiscountState,
        )

        ConversionBar(
            state = bar,
        )
    }
}

/**
 * Lays out the body sections top to bottom in a fixed order. Event-wide parts come from model, and
 * session-dependent parts come from states for the selected session. Dividers are added only
 * around sections that are present.
 */
@Composable
@Suppress("LongParameterList")
private fun EventDetail(
    model: EventDetailUiModel,
    selectedSessionIndex: Int,
    states: UpdatableUiStates,
    titleOutOfBounds: (Boolean) -> Unit,
    onSessionSelected: (Int) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeroCarousel(
            modifier = Modifier.padding(horizontal = Spacing.normal, vertical = Spacing.normal),
            state = model.carouselState,
        )

        Spacer(modifier = Modifier.size(Spacing.normal))
        // The event signal and its trailing spacer are drawn only when a signal exists, so without
        // one only the normal spacer precedes the urgency signals.
        if (states.eventSignalState != null) {
            EventSignal(
                modifier = Modifier.padding(horizontal = Spacing.normal),
                state = states.eventSignalState,
            )
            Spacer(modifier = Modifier.size(Spacing.xLarge))
        }

        UrgencySignals(
            modifier = Modifier.padding(horizontal = Spacing.normal),
            categories = states.urgencySignalsState.categories,
            messages = states.urgencySignalsState.messages,
        )

        Spacer(modifier = Modifier.size(Spacing.xSmall))
        Title(
            modifier = Modifier.padding(horizontal = Spacing.normal),
            state = model.titleState,
            titleOutOfBounds = titleOutOfBounds,
        )
        Spacer(modifier = Modifier.size(Spacing.xLarge))
        OrganizerCompact(
            modifier = Modifier.padding(horizontal = Spacing.normal),
            state = model.organizerState,
        )

        // The session picker appears only for two or more sessions, and a single-session event
        // shows none.
        if (model.sessions.sessions.size > 1) {
            RepeatingEventCardList(
                modifier = Modifier.padding(
                    start = Spacing.normal,
                    top = Spacing.xxxLarge,
                    end = Spacing.normal,
                ),
                state = RepeatingListState.Content(
                    sessions = model.sessions.sessions,
                    selectedIndex = selectedSessionIndex,
                    onSelected = { sessionIndex ->
                        onSessionSelected(sessionIndex)
                        states.onSessionSelected()
                    },
                    onRequestMoreSessions = model.sessions.onMoreSessionsRequest,
                ),
            )
        }

        EventInfo(
            modifier = Modifier.padding(
                start = Spacing.normal,
                top = Spacing.xLarge,
                end = Spacing.normal,
            ),
            state = states.eventInfoState,
        )

        Spacer(modifier = Modifier.size(Spacing.xLarge))
        Summary(
            modifier = Modifier.padding(horizontal = Spacing.normal),
            state = model.summaryState,
        )
        Agenda(
            modifier = Modifier.padding(top = Spacing.xLarge),
            state = model.agendaUrl,
        )

        Faqs(
            modifier = Modifier.padding(top = Spacing.xLarge),
            state = model.faqUrl,
        )

        // The divider above the location is skipped for NoLocation, but Location itself is still
        // called with that state.
        if (model.locationState != LocationState.Content.NoLocation) {
            Divider(
                modifier = Modifier.padding(
                    start = Spacing.normal,
                    top = Spacing.xLarge,
                    end = Spacing.normal,
                ),
                color = EBTheme.colors.ui200,
            )
        }
        Location(
            modifier = Modifier.padding(
                start = Spacing.normal,
                top = Spacing.xLarge,
                end = Spacing.normal,
            ),
            state = model.locationState,
        )
        Divider(
            modifier = Modifier.padding(
                start = Spacing.normal,
                top = Spacing.xLarge,
                end = Spacing.normal,
            ),
            color = EBTheme.colors.ui200,
        )
        OrganizerPanel(
            modifier = Modifier.padding(
                start = Spacing.normal,
                top = Spacing.normal,
                end = Spacing.normal,
            ),
            state = model.organizerState,
        )
        // The tags block and its divider appear only when tags exist. This divider has bottom
        // padding instead of top padding, which spaces it from the tags below it.
        if (model.tags.tagList.isNotEmpty()) {
            Divider(
                modifier = Modifier.padding(
                    start = Spacing.normal,
                    end = Spacing.normal,
                    bottom = Spacing.xLarge,
                ),
                color = EBTheme.colors.ui200,
            )

            Tags(
                modifier = Modifier.padding(start = Spacing.normal, end = Spacing.normal),
                state = TagsState.Content(model.tags.tagList),
            )
        }
        // This closing divider is always drawn, whether or not tags are present.
        Divider(
            modifier = Modifier.padding(
                start = Spacing.normal,
                top = Spacing.xLarge,
                end = Spacing.normal,
            ),
            color = EBTheme.colors.ui200,
        )
    }
}

/**
 * Renders a centred, wrapping row of link-styled actions, followed by a divider. The contact link
 * needs hasOrganizer, the report link is always shown, and the add-to-home link appears only when
 * isAlpha is true. Each text calls its own callback through the project's clickable modifier.
 */
@Suppress("LongMethod")
@Composable
private fun EventDetailAlternativeMenu(
    hasOrganizer: Boolean,
    onContactOrganizer: () -> Unit,
    onReport: () -> Unit,
    isAlpha: Boolean,
    onAddToHome: () -> Unit,
) {
    // FlowRow wraps the links onto new lines when they do not fit the width, keeping each line
    // centred with normal spacing between items and large spacing between lines.
    FlowRow(
        modifier = Modifier
            .padding(start = Spacing.normal, end = Spacing.normal)
            .fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = Spacing.normal,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = Spacing.large,
    ) {
        if (hasOrganizer) {
            EBBodySmallBoldText(
                stringResource(id = R.string.nav_bar_contact_organizer),
                modifier = Modifier.clickable(onContactOrganizer),
                color = EBTheme.colors.linkText,
            )
        }
        EBBodySmallBoldText(
            stringResource(id = R.string.nav_bar_report),
            modifier = Modifier.clickable(onReport),
            color = EBTheme.colors.linkText,
        )
        if (isAlpha) {
            EBBodySmallBoldText(
                stringResource(id = R.string.nav_bar_add_to_homepage),
                modifier = Modifier.clickable(onAddToHome),
                color = EBTheme.colors.linkText,
            )
        }
    }
    // This divider is emitted after the FlowRow rather than inside it, so it is placed by whatever
    // layout calls this function.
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
