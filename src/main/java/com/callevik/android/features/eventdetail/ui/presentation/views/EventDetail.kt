/*
 * Renders the event detail screen as one vertical column. The order is: a hero carousel, an
 * optional event signal, urgency signals, the title, a compact organizer, an optional session
 * picker, session info and a summary. After these comes a run of optional sections, each led by a
 * divider, and a final divider closes the column. Most content is read from the event-wide model,
 * while the signals, urgency messages and event info come from selectedSession for the session now
 * chosen. A tap on a session card goes out through onSessionSelected, and the screen changes only
 * when the caller recomposes it with new arguments.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.features.eventdetail.ui.presentation.EventDetailUiModel
import com.callevik.android.features.eventdetail.ui.presentation.UpdatableUiStates
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.carousel.HeroCarousel
import com.callevik.android.ui.organizer.OrganizerCompact
import com.callevik.android.ui.organizer.OrganizerPanel
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * Keeps no remembered state of its own. selectedSessionIndex is used only to mark the selected
 * card in the repeating-session list, and titleOutOfBounds is passed to Title unchanged.
 */
@Composable
@Suppress("LongMethod")
fun EventDetail(
    event: EventDetailUiModel,
    selectedSessionIndex: Int,
    selectedSession: UpdatableUiStates,
    titleOutOfBounds: (Boolean) -> Unit,
    onSessionSelected: (Int) -> Unit
) {
    Column {
        // Inside this scope, unqualified names such as carouselState, titleState, sessions,
        // agendaUrl and tags are read from the event model. The parameters selectedSession and
        // onSessionSelected are still reached by their own names.
        with(event) {
            HeroCarousel(
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.normal,
                        vertical = Spacing.normal
                    ),
                state = carouselState
            )

            Spacer(modifier = Modifier.size(Spacing.normal))

            // The signal and its xLarge spacer appear only when the session has a non-null signal
            // state. When it is null, the urgency signals follow directly after the normal spacer
            // below the carousel.
            selectedSession.eventSignalState?.let { state ->
                EventSignal(
                    modifier = Modifier.padding(horizontal = Spacing.normal),
                    state = state
                )
                Spacer(modifier = Modifier.size(Spacing.xLarge))
            }

            // Urgency signals are placed on every call, even when categories and messages are
            // empty. Whether they then take up space is up to UrgencySignals.
            UrgencySignals(
                modifier = Modifier.padding(horizontal = Spacing.normal),
                categories = selectedSession.urgencySignalsState.categories,
                messages = selectedSession.urgencySignalsState.messages
            )

            Spacer(modifier = Modifier.size(Spacing.xSmall))

            Title(
                modifier = Modifier.padding(horizontal = Spacing.normal),
                state = titleState,
                titleOutOfBounds = titleOutOfBounds
            )

            Spacer(modifier = Modifier.size(Spacing.xLarge))

            OrganizerCompact(
                state = organizerState,
                modifier = Modifier.padding(horizontal = Spacing.normal)
            )

            // The picker is shown only when the event has at least two sessions. For example, 3
            // sessions show the list with selectedSessionIndex highlighted, while 1 or 0 sessions
            // show nothing, so the index has no visible effect.
            if (sessions.model.sessions.size > 1) {
                // In this nested scope, this is sessions.model, so this.sessions and
                // this.listeners come from that model and not from the outer event.
                with(sessions.model) {
                    RepeatingEventCardList(
                        modifier = Modifier.padding(
                            start = Spacing.normal,
                            end = Spacing.normal,
                            top = Spacing.xxxLarge
                        ),
                        state = RepeatingListState.Content(
                            sessions = this.sessions,
                            onMoreSessionsRequest = this.listeners.onMoreSessionsRequest
                        ),
                        selectedIndex = selectedSessionIndex,
                        listeners = RepeatingEventCardListListeners(
                            onSessionSelected = {
                                onSessionSelected(it)
                                selectedSession.onSessionSelected()
                            }
                        )
                    )
                }
            }

            EventInfo(
                modifier = Modifier.padding(
                    start = Spacing.normal,
                    end = Spacing.normal,
                    top = Spacing.xLarge
                ),
                state = selectedSession.eventInfoState
            )

            Spacer(modifier = Modifier.size(Spacing.xLarge))

            Summary(
                state = summaryState,
                modifier = Modifier.padding(horizontal = Spacing.normal)
            )

            // Each optional section below follows the same pattern. A divider with xLarge top
            // padding comes first, then the section, and both are skipped when the state equals
            // its empty sentinel. Agenda and Faqs get only top padding, while Location,
            // OrganizerPanel and Tags also get start and end padding.
            if (agendaUrl != AgendaState.Content.NoAgenda) {
                Divider(
                    color = EBTheme.colors.ui200,
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.xLarge
                    )
                )

                Agenda(
                    state = agendaUrl,
                    modifier = Modifier.padding(top = Spacing.xLarge)
                )
            }

            if (faqUrl != FaqState.Content.NoFaqs) {
                Divider(
                    color = EBTheme.colors.ui200,
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.xLarge
                    )
                )

                Faqs(
                    state = faqUrl,
                    modifier = Modifier.padding(top = Spacing.xLarge)
                )
            }

            if (locationState != LocationState.Content.NoLocation) {
                Divider(
                    color = EBTheme.colors.ui200,
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.xLarge
                    )
                )

                Location(
                    state = locationState,
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.xLarge
                    )
                )
            }

            // The same organizerState also feeds the compact organizer near the top, which is
            // always placed. Only the full panel is skipped when the state is Missing.
            if (organizerState != OrganizerState.Content.Missing) {
                Divider(
                    color = EBTheme.colors.ui200,
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.xLarge
                    )
                )
                OrganizerPanel(
                    state = organizerState,
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.normal
                    )
                )
            }

            // The raw tag list is wrapped in TagsState.Content here, so an empty list drops the
            // divider and the whole Tags section.
            if (tags.tagList.isNotEmpty()) {
                Divider(
                    color = EBTheme.colors.ui200,
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.xLarge
                    )
                )

                Tags(
                    state = TagsState.Content(tags.tagList),
                    modifier = Modifier.padding(
                        start = Spacing.normal,
                        end = Spacing.normal,
                        top = Spacing.normal
                    )
                )
            }

            // This closing divider has no condition, so the column always ends with a divider,
            // even when every optional section above is skipped.
            Divider(
                color = EBTheme.colors.ui200,
                modifier = Modifier.padding(
                    start = Spacing.normal,
                    end = Spacing.normal,
                    top = Spacing.xLarge
                )
            )
        }
    }
}
