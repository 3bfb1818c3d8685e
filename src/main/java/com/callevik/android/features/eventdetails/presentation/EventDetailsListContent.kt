/*
 * Builds the scrolling event-details list inside a Box filled with the theme background. The list
 * holds the body, a spacer, an optional share section, the similar-events entries and a bottom
 * spacer. Several values are shared with the caller: listState, selectedSessionIndex, and
 * conversionBarHeightPx, whose current value is read during composition. The titleOutOfBounds
 * reference is looked up each time the body reports, so the caller can replace its callback after
 * this object is built.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.callevik.android.features.eventdetails.presentation.views.moreLikeThis
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import kotlin.jvm.internal.Ref

internal class EventDetailsListContent(
    private val listState: LazyListState,
    private val increaseShareVisibility: Boolean,
    private val event: EventDetailUiModel,
    private val selectedSession: UpdatableUiStates,
    private val titleOutOfBounds: Ref.ObjectRef<(Boolean) -> Unit>,
    private val selectedSessionIndex: MutableState<Int>,
    private val conversionBarHeightPx: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.background(
                color = EBTheme.colors.background,
            ),
        ) {
            LazyColumn(state = listState) {
                item {
                    // The lambda reads titleOutOfBounds.element on every call instead of capturing
                    // it here, so whichever callback is stored at report time receives the
                    // Boolean.
                    EventDetailsBody(
                        event = event,
                        selectedSession = selectedSession,
                        selectedSessionIndex = selectedSessionIndex,
                        onTitleOutOfBounds = { titleOutOfBounds.element(it) },
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(Spacing.normal))
                }
                // The share section is added only when the flag is true, and its content is read
                // from the nav-bar state while the list is being built.
                if (increaseShareVisibility) {
                    val content = event.navBarState.content
                    item {
                        ShareSection(content = content)
                    }
                }
                // The similar-events section adds its own entries to this list.
                moreLikeThis(
                    event.moreLikeThisEvents,
                    { item(content = it) },
                    { item(content = it) },
                )
                // Reading conversionBarHeightPx.value here makes this spacer follow changes to the
                // bar's height. For example, 168 px at a density of 2.0 becomes 84 dp.
                item {
                    // Keeps the last entries clear of the conversion bar drawn over the list.
                    Spacer(
                        modifier = Modifier.height(
                            with(LocalDensity.current) { conversionBarHeightPx.value.toDp() },
                        ),
                    )
                }
            }
        }
    }
}
