/*
 * Builds and draws the event-info section of an event detail screen in Jetpack Compose. The entry
 * point reads an EventInfoState: while loading it shows four blank placeholder rows with the
 * loading modifier, and with content it turns EventInfoUI into a list of EventInfoElement that
 * Content then draws. The add* builders all append to one shared mutable list in a fixed order
 * (location, duration, refund policy, age restriction), and that order is the order on screen. The
 * builders are composable because they resolve string and vector resources while building.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Square
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoState
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.ui.presentation.Venue
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.models.EventInfoElement
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.models.EventInfoElements
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrand
import com.callevik.android.theme.color.ui600
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading
import kotlinx.collections.immutable.toImmutableList
import unnamed.EBBodyMediumText
import unnamed.EBBodySmallText

@Composable
internal fun NewHierarchyEventInfo(
    modifier: Modifier = Modifier,
    state: EventInfoState,
    onLocationClick: () -> Unit = {},
) {
    // Any state other than Loading or Content renders nothing.
    when (state) {
        EventInfoState.Loading -> Loading(modifier)
        is EventInfoState.Content ->
            Content(
                modifier = modifier,
                eventInfo = state.eventInfo.toElements(onLocationClick)
            )

        else -> Unit
    }
}

/**
 * Each builder may skip its row except addRefundPolicy, which always adds one, so the resulting
 * list holds between one and four elements.
 */
@Composable
private fun EventInfoUI.toElements(onLocationClick: () -> Unit): EventInfoElements {
    val elements = mutableListOf<EventInfoElement>()
    addLocation(elements, onLocationClick)
    addDuration(elements)
    addRefundPolicy(elements)
    addAgeRestriction(elements)
    return EventInfoElements(elements.toImmutableList())
}

/**
 * The forty-space title gives each placeholder row's text a width without visible content, and the
 * same element instance is repeated four times. Its non-null no-op onClick makes Row apply the
 * full-width clickable modifier, so placeholders span the width like tappable rows.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    // Blank placeholder rows rendered with the loading effect
    val element = EventInfoElement.SingleRow(
        title = " ".repeat(40),
        icon = Icons.Filled.Square,
        contentDescription = "",
        onClick = {}
    )
    // The loading extras are applied to each row's icon and text modifiers, not to the row
    // container.
    Content(
        modifier = modifier,
        eventInfo = EventInfoElements(List(4) { element }.toImmutableList()),
        extras = { loading() }
    )
}

/**
 * The extras transform reaches only SingleRow elements. WithDescription headers are drawn without
 * extras and without their own click, because Description puts the header's click on the enclosing
 * column.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    eventInfo: EventInfoElements,
    extras: Modifier.() -> Modifier = { this }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.intermediate),
        horizontalAlignment = Alignment.Start
    ) {
        // Element kinds other than the two handled below are skipped.
        eventInfo.elements.forEach { element ->
            when (element) {
                is EventInfoElement.SingleRow -> Row(
                    eventInfo = element,
                    extras = extras,
                    onClick = element.onClick
                )

                is EventInfoElement.WithDescription -> Description(
                    eventInfo = element,
                    header = {
                        Row(eventInfo = element.header)
                    }
                )

                else -> Unit
            }
        }
    }
}

/**
 * With a null onClick the row uses a bare Modifier and wraps its content. With a handler it fills
 * the width, so the whole line is the tap target. The icon is fixed at 24dp before extras are
 * applied.
 */
@Composable
private fun Row(
    eventInfo: EventInfoElement.SingleRow,
    extras: Modifier.() -> Modifier = { this },
    onClick: (() -> Unit)? = null
) {
    val clickModifier: Modifier = onClick?.let {
        Modifier
            .fillMaxWidth()
            .clickable(onClick = it)
    } ?: Modifier
    Row(
        modifier = clickModifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = eventInfo.icon,
            contentDescription = eventInfo.contentDescription,
            modifier = Modifier.size(24.dp).extras(),
            tint = EBTheme.colors.secondaryBrand
        )
        EBBodyMediumText(
            text = eventInfo.title,
            modifier = Modifier.extras(),
            color = EBTheme.colors.secondaryBrand
        )
    }
}

/**
 * The click handler comes from the header's onClick and is set on the column. Tapping either the
 * header or the description triggers it. The description is indented by Spacing.xLarge.
 */
@Composable
private fun Description(
    eventInfo: EventInfoElement.WithDescription,
    header: @Composable ColumnScope.() -> Unit
) {
    val clickModifier: Modifier = eventInfo.header.onClick?.let {
        Modifier
            .fillMaxWidth()
            .clickable(onClick = it)
    } ?: Modifier
    Column(
        modifier = clickModifier,
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        header()

        EBBodySmallText(
            text = eventInfo.description,
            modifier = Modifier.padding(start = Spacing.xLarge),
            color = EBTheme.colors.ui600
        )
    }
}

/**
 * The same resolved text serves as both the row title and its content description. MinimumAge and
 * UnderAgeWithGuardian pass their age as the format argument.
 */
@Composable
fun EventInfoUI.addAgeRestriction(elements: MutableList<EventInfoElement>) {
    if (ageRestriction is AgeRestriction.NoRestriction) return

    val ageRestrictionText: String = when (ageRestriction) {
        AgeRestriction.AllAges -> stringResource(id = R.string.all_ages)
        is AgeRestriction.MinimumAge -> stringResource(
            id = R.string.age_plus,
            ageRestriction.age
        )

        is AgeRestriction.UnderAgeWithGuardian -> stringResource(
            id = R.string.under_age_with_guardian,
            ageRestriction.age
        )

        // This branch is unreachable after the early return above and keeps the when exhaustive.
        AgeRestriction.NoRestriction -> ""
    }

    elements.add(
        EventInfoElement.SingleRow(
            title = ageRestrictionText,
            icon = ImageVector.vectorResource(id = R.drawable.ic_age_restriction),
            contentDescription = ageRestrictionText
        )
    )
}

@Composable
fun EventInfoUI.addRefundPolicy(elements: MutableList<EventInfoElement>) {
    // A non-zero validityDays takes precedence. For example, 14 produces refunds_up_to formatted
    // with 14 whatever the type is. Only a zero value falls back to the fixed text chosen by
    // refundPolicy.type.
    val refundPolicyText = refundPolicy.validityDays.takeIf { it != 0 }?.let {
        stringResource(R.string.refunds_up_to, it)
    } ?: stringResource(
        when (refundPolicy.type) {
            RefundPolicyType.FLEXIBLE -> R.string.refunds_up_to_one_day
            RefundPolicyType.MODERATE -> R.string.refunds_up_to_seven_days
            RefundPolicyType.STRICT -> R.string.refunds_up_to_thirty_days
            RefundPolicyType.NO_REFUNDS -> R.string.refund_policy_no_refunds
            RefundPolicyType.NOT_DEFINED -> R.string.refunds_reviwed_case_by_case
        }
    )
    // Always added, as a header titled refund_policy with the resolved policy text shown below it.
    elements.add(
        element = EventInfoElement.WithDescription(
            header = EventInfoElement.SingleRow(
                title = stringResource(id = R.string.refund_policy),
                icon = ImageVector.vectorResource(id = R.drawable.ic_refund_policy),
                contentDescription = stringResource(id = R.string.refund_policy),
            ),
            description = refundPolicyText
        )
    )
}

@Composable
private fun EventInfoUI.addLocation(
    elements: MutableList<EventInfoElement>,
    onLocationClick: () -> Unit
) {
    if (venue is Venue.NoVenue) return

    // Each branch yields a pair of (title, icon) paired with a click handler. Online venues use
    // their own onClick and a fixed title. Onsite venues show the venue name and route taps to the
    // caller's onLocationClick.
    val (location, onClick) = when (venue) {
        is Venue.Online -> (stringResource(id = R.string.online_event) to Icons.Filled.Language) to
            venue.onClick

        is Venue.Onsite -> (venue.name to Icons.Filled.LocationOn) to onLocationClick

        // Unreachable after the NoVenue return above and present only for exhaustiveness.
        Venue.NoVenue -> ("" to Icons.Filled.Square) to null
    }
    val (locationName, locationIcon) = location
    elements.add(
        element = EventInfoElement.SingleRow(
            title = locationName,
            icon = locationIcon,
            contentDescription = stringResource(id = R.string.location),
            onClick = onClick
        )
    )
}

@Composable
private fun EventInfoUI.addDuration(elements: MutableList<EventInfoElement>) {
    // The Kotlin Duration is scaled by 1000 before it is split. A zero or negative result returns
    // early and adds no row.
    val eventDuration = (duration * 1000).takeIf { it.isPositive() } ?: return
    // Days are whole days, while hours and minutes are components within the day and hour. For
    // example, a scaled 26h 5m gives days 1, hours 2, minutes 5.
    val days = eventDuration.inWholeDays
    val hours = eventDuration.hoursComponent
    val minutes = eventDuration.minutesComponent
    val seconds = eventDuration.secondsComponent
    val nanoseconds = eventDuration.nanosecondsComponent
    // Zero parts are omitted, so 2h 0m renders only the hours text followed by a space. A duration
    // under one minute produces an empty title, but the row is still added.
    val durationText = buildString {
        appendIf({ days > 0 }) {
            stringResource(R.string.duration_days, days) + " "
        }
        appendIf({ hours > 0 }) {
            stringResource(R.string.duration_hours, hours) + " "
        }
        appendIf({ minutes > 0 }) {
            stringResource(R.string.duration_minutes, minutes)
        }
    }
    elements.add(
        element = EventInfoElement.SingleRow(
            title = durationText,
            icon = ImageVector.vectorResource(id = R.drawable.ic_duration),
            contentDescription = stringResource(id = R.string.duration_minutes)
        )
    )
}

/**
 * The condition runs first, and the composable string lambda is invoked only when it is true, so
 * skipped parts never resolve their resources. It returns the same builder so that calls can be
 * chained.
 */
@Composable
internal fun StringBuilder.appendIf(
    condition: () -> Boolean,
    string: @Composable () -> String
): StringBuilder {
    if (condition()) {
        append(string())
    }
    return this
}
