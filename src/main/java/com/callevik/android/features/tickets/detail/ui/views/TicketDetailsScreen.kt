/*
 * Renders a ticket details screen as a pager of tickets inside a modal bottom sheet whose body is
 * either a share menu or pending questions. Content owns the pager state, the sheet state and a
 * MutableState that picks the sheet body, and hands all three to the top bar and body builders so
 * their buttons can switch the body and open the sheet. Pending questions open the sheet by
 * themselves two seconds after appearing. Once they are completed, the body returns to sharing and
 * the order-pending flag is cleared ten seconds later.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.tickets.detail.ui.model.QuestionsState
import com.callevik.android.features.tickets.detail.ui.model.TicketIndex
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.dimension.Radii
import com.callevik.android.ui.Placeholder
import com.callevik.attendee.ticket.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun TicketDetailsScreen(
    modifier: Modifier = Modifier,
    state: TicketDetailsViewState,
) {
    Content(modifier, state)
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Suppress("KotlinConstantConditions")
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: TicketDetailsViewState,
) {
    val scope = rememberCoroutineScope()
    // Rejecting HalfExpanded, together with skipHalfExpanded, limits the sheet to Hidden and
    // Expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )
    // Wrapping the size in rememberUpdatedState lets the pager's page-count lambda read the latest
    // ticket count rather than the size captured on first composition.
    val numberOfTicket by rememberUpdatedState(newValue = state.tickets.size)
    val ticketPagerState = rememberPagerState {
        numberOfTicket
    }
    // The current page indexes state.tickets directly, so the list must not be empty. For example,
    // with three tickets on page 2, the ticket is tickets[2] and the order section comes from
    // currentRefundForPos(2).
    val currentIndex = remember { derivedStateOf { ticketPagerState.currentPage } }
    // Starts on SHARE and is shared with ShareButton and the body, which switch it before showing
    // the sheet.
    val currentBottomContent = remember { mutableStateOf(ModelSheetContent.SHARE) }
    val ticket: TicketCardState = state.tickets[currentIndex.value]
    val currentOrder: ManageOrderSectionState = state.currentRefundForPos(currentIndex.value)

    // Starts true and is only set to false by the Completed effect below.
    val orderPending: MutableState<Boolean> = remember { mutableStateOf(true) }

    // The body is switched before the sheet is shown, so the sheet opens on the questions.
    val openQuestions: () -> Unit = {
        currentBottomContent.value = ModelSheetContent.QUESTIONS
        scope.launch {
            modalSheetState.show()
        }
    }

    when (state.questions) {
        is QuestionsState.HasPendingQuestions -> {
            // Opens the pending questions sheet shortly after they appear for an order
            LaunchedEffect(key1 = state.questions.order) {
                // Keyed on the order, so a new order restarts the two-second wait. Leaving
                // HasPendingQuestions removes the effect before it fires.
                delay(2.seconds)
                openQuestions()
            }
        }

        else -> {
        }
    }

    // Keyed on the whole questions state, so any change within the ten seconds cancels the wait
    // and orderPending stays true.
    LaunchedEffect(key1 = state.questions) {
        when (state.questions) {
            is QuestionsState.Completed -> {
                currentBottomContent.value = ModelSheetContent.SHARE
                delay(10.seconds)
                orderPending.value = false
            }

            else -> {}
        }
    }

    // Swipe gestures are enabled only for the SHARE body, so the questions sheet is closed through
    // its onClose callback. The sheet body reads the pager's current page itself to build the
    // TicketIndex.
    ModalBottomSheetLayout(
        sheetContent = {
            val index = TicketIndex(ticketPagerState.currentPage, state.tickets.size)
            when (currentBottomContent.value) {
                ModelSheetContent.SHARE -> ShareMenu(
                    ticketIndex = index,
                    onSendTicket = ticket.listeners.onTicketSent,
                    onShareEvent = ticket.listeners.onShareTicket,
                )

                // This body renders only while questions are still pending; any other questions
                // state leaves the sheet empty.
                ModelSheetContent.QUESTIONS -> {
                    when (state.questions) {
                        is QuestionsState.HasPendingQuestions -> PendingQuestions(
                            state = state.questions,
                            onClose = {
                                scope.launch {
                                    modalSheetState.hide()
                                }
                            },
                        )

                        else -> {
                            // no op
                        }
                    }
                }

                else -> {
                    // no op
                }
            }
        },
        sheetState = modalSheetState,
        sheetGesturesEnabled = currentBottomContent.value == ModelSheetContent.SHARE,
        sheetShape = RoundedCornerShape(
            topStart = Radii.xLarge,
            topEnd = Radii.xLarge,
        ),
        sheetBackgroundColor = EBTheme.colors.background,
    ) {
        // ContentTopBarColumn and ContentColumnBody return composable lambdas that are invoked at
        // once. The body lambda receives the Scaffold's padding values.
        Scaffold(
            modifier = modifier.safeDrawingPadding(),
            topBar = {
                ContentTopBarColumn(state, currentOrder)()
            },
            content = {
                ContentColumnBody(
                    orderPending, state, ticketPagerState, scope, modalSheetState,
                    currentBottomContent, currentOrder, ticket, openQuestions
                )(it)
            },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShareButton(
    modifier: Modifier = Modifier,
    state: TicketDetailsViewState,
    scope: CoroutineScope,
    modalSheetState: ModalBottomSheetState,
    currentSheetContent: MutableState<ModelSheetContent>,
) {
    val buttonModifier = modifier.fillMaxWidth()
    // A Placeholder state still draws the button at the same width, but with no label and a click
    // that does nothing.
    if (state is Placeholder) {
        EBButtonPrimary(
            modifier = buttonModifier,
            text = "",
            onClick = {},
        )
    } else {
        EBButtonPrimary(
            modifier = buttonModifier,
            text = stringResource(R.string.share),
            onClick = {
                scope.launch {
                    // The body is set to SHARE before show(), so the sheet never opens on the
                    // questions body.
                    currentSheetContent.value = ModelSheetContent.SHARE
                    modalSheetState.show()
                }
            },
        )
    }
}

@Composable
internal fun TicketTopBar(onBackPressed: () -> Unit) {
    // The title slot is left empty, and the back chevron forwards taps to onBackPressed.
    TopAppBar(
        title = { TicketTopBarTitle() },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                TicketTopBarBackIcon()
            }
        },
        backgroundColor = EBTheme.colors.background,
    )
}

// The top bar has no title, like the other ticket details screen's top bar.
@Composable
private fun TicketTopBarTitle() {
}

@Composable
private fun TicketTopBarBackIcon() {
    // A null contentDescription means accessibility services announce no label for this icon.
    Icon(
        imageVector = Icons.Outlined.ChevronLeft,
        contentDescription = null
    )
}
