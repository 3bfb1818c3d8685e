/*
 * Draws the ticket list screen body for one OrderUiState: an error screen, an empty screen, a
 * loading list or the loaded list. TicketSection picks the branch, and each callback it wires
 * comes from the state object, so these views keep no state of their own. Loading reuses Content
 * by handing it four placeholder TicketState.Loading rows under a blank year key, so the same list
 * layout shows without a header. Content writes year headers and ticket rows into one LazyColumn,
 * then adds one footer item chosen by OrderSubState: a retry block, a spinner, or an effect that
 * asks for the next page. Every row passes through toTicket, which wraps tickets that need action
 * in FormPendingDecorator.
 */
package com.callevik.android.features.tickets.lists.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.tickets.lists.ui.model.OrderSubState
import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonLink
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.color.secondaryBrand
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.ticket.R
import com.callevik.features.attendee.tickets.domain.models.OrdersError

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

@Composable
internal fun TicketSection(
    modifier: Modifier = Modifier,
    state: OrderUiState,
) {
    // The caller's modifier is passed on to whichever screen is chosen; a state that matches no
    // branch reaches else and draws nothing.
    when (state) {
        is OrderUiState.Error -> {
            Error(
                modifier = modifier,
                error = state.error,
                onTryAgainClicked = state.onTryAgainClicked,
            )
        }

        is OrderUiState.Content -> {
            Content(
                modifier = modifier,
                content = state,
            )
        }

        is OrderUiState.Empty -> {
            Empty(
                modifier = modifier,
                onFindMyTicketsClicked = state.onFindMyTicketsClicked,
            )
        }

        // Loading is matched by equality rather than by type, so it is a single object, unlike the
        // other three cases, which carry data.
        OrderUiState.Loading -> {
            Loading(
                modifier = modifier,
            )
        }

        else -> {
            /* Nothing */
        }
    }
}

/**
 * Header row for one year group; its bottom gap is Spacing.xSmall plus Spacing.xxSmall, which sets
 * it closer to its tickets than the list's larger item spacing.
 */
@Composable
private fun Year(year: String) {
    EBBodyMediumBoldText(
        text = year,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.normal)
                .padding(bottom = Spacing.xSmall + Spacing.xxSmall),
        color = EBTheme.colors.ui600AndWhite,
    )
}

/**
 * Full-screen error: the message sits centred in the Box, while the retry button is a separate
 * child pinned to the bottom of the same Box.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    error: OrdersError,
    onTryAgainClicked: () -> Unit,
) {
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.normal)
                .padding(top = Spacing.normal),
    ) {
        Column(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fills a tenth of the height the column is offered, which pushes the icon down from
            // the centre line.
            Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.1f))
            // The 100 dp size is applied before the padding, so the icon is drawn inset by
            // Spacing.large inside a fixed 100 dp footprint.
            Image(
                painter = painterResource(id = R.drawable.ic_new_retry),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(size = 100.dp)
                        .padding(Spacing.large),
            )
            EBBodySmallText(
                text = stringResource(id = R.string.default_error_text),
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .padding(top = Spacing.large)
                        .padding(horizontal = Spacing.xxxLarge)
                        .fillMaxWidth(),
                color = EBTheme.colors.secondaryBrand,
            )
        }

        // Aligning to BottomCenter inside the Box keeps the button at the bottom edge, whatever
        // height the message column takes.
        EBButtonSecondary(
            text = stringResource(id = R.string.default_error_cta),
            onClick = onTryAgainClicked,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Spacing.normal),
        )
    }
}

/**
 * Empty screen: unlike Error, the column fills the Box from the top, and the call to action
 * follows the text in the same column instead of being pinned to the bottom.
 */
@Composable
private fun Empty(
    modifier: Modifier = Modifier,
    onFindMyTicketsClicked: () -> Unit,
) {
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.normal)
                .padding(top = Spacing.normal),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.1f))
            // The border comes before the padding, so the circle traces the full 100 dp edge while
            // the tinted icon sits inset within it, both in ui300.
            Image(
                painter = painterResource(id = R.drawable.ic_ticket_48dp),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(size = 100.dp)
                        .border(
                            width = 2.dp,
                            color = EBTheme.colors.ui300,
                            shape = CircleShape,
                        )
                        .padding(Spacing.large),
                colorFilter = ColorFilter.tint(EBTheme.colors.ui300),
            )
            EBBodySmallText(
                text = stringResource(id = R.string.ticket_list_empty_state_text),
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .padding(top = Spacing.large)
                        .padding(horizontal = Spacing.xxxLarge)
                        .fillMaxWidth(),
                color = EBTheme.colors.secondaryBrand,
            )

            EBButtonLink(
                text = stringResource(id = R.string.ticket_list_empty_state_cta),
                onClick = onFindMyTicketsClicked,
                modifier = Modifier.padding(top = Spacing.large),
            )
        }
    }
}

/**
 * Builds a one-off Content state so the loading screen has the same padding and spacing as the
 * real list.
 */
@Composable
private fun Loading(
    modifier: Modifier = Modifier,
) {
    // Four TicketState.Loading rows go under a blank key, which Content's isNotBlank check skips,
    // so four placeholder rows show and no header does. Idle with an empty onLoadMore means the
    // footer effect still runs but requests nothing.
    Content(
        modifier = modifier,
        content =
            OrderUiState.Content(
                orders =
                    List(4) { TicketState.Loading }
                        .toImmutableList()
                        .let { persistentListOf("" to it) },
                state = OrderSubState.Idle,
                onLoadMore = {},
            ),
    )
}

/**
 * Groups appear in the order of content.orders, then one footer item follows, chosen from
 * content.state.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    content: OrderUiState.Content,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.large),
    ) {
        // Each entry pairs a year label with that year's tickets.
        content.orders.forEach { (year, list) ->
            if (year.isNotBlank()) {
                // Only a non-blank year gets a header item, so a group keyed by a blank string
                // shows its rows with no header.
                item {
                    Year(year = year)
                }
            }
            // No key is given, so rows are identified by position within the lazy list.
            items(list) { ticket ->
                ticket.toTicket()
            }
        }

        // The footer always comes after every group, so it is composed only once the user has
        // scrolled to the end.
        when (val state = content.state) {
            is OrderSubState.Error -> {
                // This retry block calls the sub-state's own onTryAgainClicked, which is separate
                // from the full-screen Error callback, and the rows already loaded stay visible
                // above it.
                item {
                    EBBodySmallText(
                        text = stringResource(id = R.string.default_error_text),
                        textAlign = TextAlign.Center,
                        modifier =
                            Modifier
                                .padding(top = Spacing.large)
                                .fillMaxWidth(),
                        color = EBTheme.colors.secondaryBrand,
                    )
                    EBButtonSecondary(
                        text = stringResource(id = R.string.default_error_cta),
                        onClick = state.onTryAgainClicked,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(all = Spacing.normal),
                    )
                }
            }

            // Shown while the next page is being fetched.
            OrderSubState.Fetching -> {
                item {
                    CircularProgressIndicator()
                }
            }

            OrderSubState.Idle -> {
                item {
                    // LaunchedEffect(Unit) runs once each time this item enters composition, which
                    // in a lazy list happens when the end of the list scrolls into view. Going
                    // from Idle to Fetching and back to Idle composes the effect again, so each
                    // idle turn at the end asks for one more page.
                    LaunchedEffect(Unit) { content.onLoadMore() }
                }
            }
        }
    }
}

/**
 * Chooses the row framing for one ticket state from its info.actionRequired flag.
 */
@Composable
private fun TicketState.toTicket() {
    if (this.info.actionRequired) {
        // The decorator takes start and end padding and hands a modifier to TicketItem, so the row
        // is framed by the pending-form marker instead of getting symmetric padding.
        FormPendingDecorator(
            modifier = Modifier.padding(start = Spacing.normal, end = Spacing.xSmall),
        ) { modifier ->
            TicketItem(modifier = modifier, state = this)
        }
    } else {
        // Rows that need no action get equal horizontal padding of Spacing.normal.
        TicketItem(modifier = Modifier.padding(horizontal = Spacing.normal), state = this)
    }
}

/**
 * Sample grouped orders in the same year-to-tickets shape that Content expects. There is one
 * "2024" group with two orders, of two and four tickets, and neither needs action.
 */
private val ORDERS =
    persistentListOf(
        "2024" to
            persistentListOf(
                TicketState.Content(
                    TicketInfo(
                        title = "MUV en La Nau - \u00daltima fecha del a\u00f1o!",
                        date = "30 July 2023 at 19:00",
                        image = "",
                        numberOfTickets = 2,
                        actionRequired = false,
                        past = false,
                    ),
                ),
                TicketState.Content(
                    TicketInfo(
                        title = "This is a long Event title that goes to two lines",
                        date = "30 July 2023 at 19:00",
                        image = "",
                        numberOfTickets = 4,
                        actionRequired = false,
                        past = false,
                    ),
                ),
            ),
    )
