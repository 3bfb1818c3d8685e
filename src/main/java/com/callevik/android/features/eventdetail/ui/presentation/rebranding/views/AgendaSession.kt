/*
 * Renders one agenda session as a column: an optional timeslot, a single-line title, its hosts,
 * and a description that is clipped to three lines when it measures longer than that. Session
 * decides once, by measuring the text, whether a "show more" control is needed, and passes that
 * flag down to AgendaDescription. The given Behavior decides whether the control toggles local
 * expansion or hands off to the caller through callbacks. Hosts appear either as one HostComponent
 * or as a horizontally scrolling row of them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium
import com.callevik.android.ui.image.MarmaladeRemoteImage
import kotlin.math.roundToInt

@Composable
fun Session(
    modifier: Modifier = Modifier,
    session: Session,
    behavior: Behavior = Behavior.Expand,
    onListingAgendaViewFull: () -> Unit = {},
    onListingAgendaReadMore: () -> Unit = {}
) {
    val showMore = hasToShowMore(description = session.description)
    // The expanded flag lives in this composition only, so it resets whenever Session leaves
    // composition; only the Expand branch ever changes it.
    var isExpanded by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        Timeslot(timeslot = session.timeslot)
        MarmaladeHeadMedium(
            text = session.title,
            modifier = Modifier.padding(top = MarmaladeSpacing.xXXSmall),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Hosts(hosts = session.hosts)
        // Clipping applies only while the text is long and not yet expanded; for example, a
        // five-line description shows three lines collapsed and all five once expanded.
        AgendaDescription(description = session.description, showMore = showMore && !isExpanded)
        if (showMore) {
            when (behavior) {
                is Behavior.OpenFullScreen -> {
                    // This branch never touches isExpanded, so the description stays clipped here;
                    // the listing callback runs first, then the behavior's own handler.
                    ShowMore(
                        modifier = Modifier.padding(vertical = MarmaladeSpacing.small),
                        onClicked = {
                            onListingAgendaViewFull()
                            behavior.onShowMoreClicked()
                        }
                    )
                }

                // Each tap flips the state, but onListingAgendaReadMore fires only on the tap that
                // expands, not on the tap that collapses again.
                Behavior.Expand -> ShowMore(
                    modifier = Modifier.padding(vertical = MarmaladeSpacing.small),
                    onClicked = {
                        if (!isExpanded) {
                            onListingAgendaReadMore()
                        }
                        isExpanded = !isExpanded
                    }
                )
            }
        }
    }
}

// True when the description takes more than three lines at the full screen width.
@Composable
private fun hasToShowMore(description: Description): Boolean {
    // With no description there is nothing to measure, so no control is shown.
    if (description is Description.NoDescription) {
        return false
    }
    val textMeasurer = rememberTextMeasurer()

    val style = MaterialTheme.typography.bodySmall
    // Converts the screen width from dp to whole pixels; for example, 360dp at density 3 gives
    // 1080px. The column's surrounding padding is not subtracted, so the text is measured against
    // the full screen width.
    val maxWidth = LocalDensity.current.run {
        LocalConfiguration.current.screenWidthDp.dp.toPx().roundToInt()
    }
    // The measurement is keyed on the text alone, so a change in style or screen width without a
    // change in text reuses the old result.
    val result = remember(description.text) {
        textMeasurer.measure(
            text = description.text,
            style = style,
            constraints = Constraints(maxWidth = maxWidth)
        )
    }
    // The check is strictly greater than three, so a description of exactly three lines gets no
    // control, which matches the three-line maxLines used when clipping.
    return result.lineCount > 3
}

@Composable
private fun Timeslot(timeslot: Timeslot) {
    if (timeslot is Timeslot.HasTimeslot) {
        MarmaladeHeadMedium(
            text = timeslot.text,
            color = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }
}

@Composable
private fun Hosts(hosts: Hosts) {
    val hostModifier = Modifier.padding(vertical = MarmaladeSpacing.xSmall)
    when (hosts) {
        // No hosts renders nothing at all, so the host padding is not added either.
        Hosts.NoHosts -> {}

        is Hosts.Single -> {
            // Only the first entry of the single-host list is shown.
            HostComponent(modifier = hostModifier, host = hosts.list.first())
        }

        is Hosts.Multi -> HostList(modifier = hostModifier, list = hosts.list)
    }
}

@Composable
private fun AgendaDescription(
    description: Description,
    showMore: Boolean
) {
    if (description is Description.HasDescription) {
        MarmaladeBodyMedium(
            text = description.text,
            color = MarmaladeTheme.semanticColors.core.foreground.secondary,
            maxLines = if (showMore) 3 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun HostList(modifier: Modifier, list: List<Host>) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = MarmaladeSpacing.medium),
    ) {
        // Items are addressed by index with no keys, so each position is identified only by where
        // it sits in the list.
        items(list.size) {
            HostComponent(host = list[it])
        }
    }
}

@Composable
internal fun HostComponent(
    modifier: Modifier = Modifier,
    host: Host
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The avatar is cropped to fill 24dp and then clipped to a circle; its content description
        // is supplied as a lambda that resolves the string resource.
        MarmaladeRemoteImage(
            image = host.image.image,
            contentScale = ContentScale.Crop,
            contentDescription = { stringResource(id = R.string.agenda_content_description) },
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
        )
        // The host name sits beside the avatar in the action colour, centred vertically with it by
        // the Row.
        MarmaladeBodySmall(
            text = host.name,
            color = MarmaladeTheme.semanticColors.core.action.base)
    }
}
