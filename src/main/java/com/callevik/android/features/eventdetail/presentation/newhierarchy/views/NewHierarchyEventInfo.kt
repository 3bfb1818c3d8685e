/*
 * Turns an EventInfoState into a vertical list of event-info rows. The Loading state draws four
 * blank placeholder rows through the loading modifier. The Content state converts its EventInfoUI
 * into an ordered EventInfoElements list and draws it with the same Content layout, and any other
 * state draws nothing. The builder functions are composable because they resolve string and vector
 * resources, so they can only run during composition. A SingleRow is an icon plus text that
 * becomes full-width and clickable when it has an onClick, and a WithDescription draws its header
 * row above indented smaller text.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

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
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.presentation.EventInfoState
import com.callevik.android.features.eventdetail.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.presentation.Venue
import com.callevik.android.features.eventdetail.presentation.newhierarchy.models.EventInfoElement
import com.callevik.android.features.eventdetail.presentation.newhierarchy.models.EventInfoElements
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
fun NewHierarchyEventInfo(
    modifier: Modifier = Modifier,
    state: EventInfoState,
    onLocationClick: () -> Unit = { },
) {
    // States other than Loading and Content reach the else branch and emit no UI at all.
    when (state) {
        EventInfoState.Loading -> Loading(modifier = modifier)
        is EventInfoState.Content -> Content(
            modifier = modifier,
            elements = state.eventInfo.toElements(
                onLocationClick = onLocationClick,
            ),
        )
        else -> {
        }
    }
}

@Composable
private fun EventInfoUI.toElements(
    onLocationClick: () -> Unit,
): EventInfoElements {
    // The order of these calls is the display order; only the refund policy row is added
    // unconditionally, the others depend on the data.
    val builder = mutableListOf<EventInfoElement>()
    addLocation(elements = builder, onLocationClick = onLocationClick)
    addDuration(elements = builder)
    addRefundPolicy(elements = builder)
    addAgeRestriction(elements = builder)
    return EventInfoElements(builder.toImmutableList())
}

@Composable
private fun EventInfoUI.addLocation(
    elements: MutableList<EventInfoElement>,
    onLocationClick: () -> Unit,
) {
    // NoVenue adds no row, so the NoVenue branch below only keeps the when exhaustive and is not
    // reached here.
    if (this.venue !is Venue.NoVenue) {
        // Online venues supply their own click handler, while onsite venues use the caller's
        // onLocationClick; both rows share the generic location string as content description.
        val (label, icon, onClick) = when (val venue = this.venue) {
            is Venue.Online -> Triple(
                stringResource(id = R.string.online_event),
                Icons.Default.Language,
                venue.onClick,
            )
            is Venue.Onsite -> Triple(
                venue.name,
                Icons.Default.LocationOn,
                onLocationClick,
            )
            Venue.NoVenue -> Triple("", Icons.Default.Square, null)
        }
        elements.add(
            EventInfoElement.SingleRow(label, icon, stringResource(id = R.string.location), onClick),
        )
    }
}

@Composable
private fun EventInfoUI.addDuration(
    elements: MutableList<EventInfoElement>,
) {
    // Zero or negative durations add no row.
    if (this.duration.isPositive()) {
        elements.add(
            EventInfoElement.SingleRow(
                title = this.duration.toComponents { days, hours, minutes, _, _ ->
                    StringBuilder()
                        .appendIf({ days > 0 }) { stringResource(R.string.duration_days, days) + " " }
                        .appendIf({ hours > 0 }) { stringResource(R.string.duration_hours, hours) + " " }
                        .appendIf({ minutes > 0 }) { stringResource(R.string.duration_minutes, minutes) }
                        .toString()
                },
                icon = ImageVector.vectorResource(R.drawable.ic_duration),
                contentDescription = stringResource(id = R.string.duration_minutes),
            ),
        )
    }
}

/**
 * The text lambda is composable and runs only when the condition holds, so resources for zero
 * parts are never looked up; the same builder is returned so calls chain.
 */
@Composable
internal fun StringBuilder.appendIf(
    condition: () -> Boolean,
    string: @Composable () -> String
): StringBuilder = apply {
    if (condition()) {
        append(string())
    }
}

@Composable
fun EventInfoUI.addAgeRestriction(
    elements: MutableList<EventInfoElement>,
) {
    // NoRestriction adds no row, so its branch below only satisfies exhaustiveness.
    if (this.ageRestriction !is AgeRestriction.NoRestriction) {
        // The restriction's age is passed as the format argument of the age strings, and the
        // resulting text is reused as the icon's content description.
        val ageRestrictionText = when (val ageRestriction = this.ageRestriction) {
            is AgeRestriction.AllAges -> stringResource(R.string.all_ages)
            is AgeRestriction.MinimumAge -> stringResource(R.string.age_plus, ageRestriction.age)
            is AgeRestriction.UnderAgeWithGuardian ->
                stringResource(R.string.under_age_with_guardian, ageRestriction.age)
            AgeRestriction.NoRestriction -> ""
        }
        elements.add(
            EventInfoElement.SingleRow(
                title = ageRestrictionText,
                icon = ImageVector.vectorResource(R.drawable.ic_age_restriction),
                contentDescription = ageRestrictionText,
            ),
        )
    }
}

@Composable
fun EventInfoUI.addRefundPolicy(elements: MutableList<EventInfoElement>) {
    // The when is used as an expression over the enum, so each RefundPolicy must map to a string
    // and a new constant will not compile until it is handled.
    val refundPolicyText = stringResource(
        when (this.refundPolicy) {
            RefundPolicy.FLEXIBLE -> R.string.refunds_up_to_one_day
            RefundPolicy.MODERATE -> R.string.refunds_up_to_seven_days
            RefundPolicy.STRICT -> R.string.refunds_up_to_thirty_days
            RefundPolicy.NO_REFUNDS -> R.string.refund_policy_no_refunds
            RefundPolicy.NOT_DEFINED -> R.string.refunds_reviwed_case_by_case
        },
    )
    // The header has no onClick, so Description leaves this element neither full-width nor
    // clickable.
    elements.add(
        EventInfoElement.WithDescription(
            header = EventInfoElement.SingleRow(
                title = stringResource(R.string.refund_policy),
                icon = ImageVector.vectorResource(R.drawable.ic_refund_policy),
                contentDescription = stringResource(R.string.refund_policy),
            ),
            description = refundPolicyText,
        ),
    )
}

@Composable
private fun Loading(
    modifier: Modifier = Modifier,
) {
    // Placeholder rows drawn with the loading modifier
    Content(
        modifier = modifier,
        elements = EventInfoElements(
            elements = List(4) {
                // Forty spaces give the placeholder text a visible width for the loading effect,
                // and the empty onClick makes Content draw these rows full-width and clickable.
                EventInfoElement.SingleRow(
                    title = " ".repeat(40),
                    icon = Icons.Filled.Square,
                    contentDescription = "",
                    onClick = { },
                )
            }.toImmutableList(),
        ),
        extras = { it.loading() },
    )
}

/**
 * extras is applied only to SingleRow elements; description headers are drawn with the identity
 * default, so the loading effect never reaches them.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    elements: EventInfoElements,
    extras: (Modifier) -> Modifier = { it },
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.intermediate),
        horizontalAlignment = Alignment.Start,
    ) {
        elements.elements.forEach {
            // Element types other than the two handled draw nothing.
            when (it) {
                is EventInfoElement.SingleRow -> Row(
                    row = it,
                    extras = extras,
                    onClick = it.onClick,
                )
                is EventInfoElement.WithDescription -> Description(it) {
                    Row(row = it.header)
                }
                else -> Unit
            }
        }
    }
}

@Composable
private fun Row(
    row: EventInfoElement.SingleRow,
    extras: (Modifier) -> Modifier = { it },
    onClick: (() -> Unit)? = null,
) {
    // These named arguments and the trailing lambda match the foundation Row layout rather than
    // this private overload, which requires a row parameter.
    Row(
        modifier = Modifier
            .run {
                // Without a click handler the row keeps its content width and takes no clicks.
                if (onClick == null) {
                    this
                } else {
                    fillMaxWidth()
                        .clickable(onClick)
                }
            },
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = row.icon,
            contentDescription = row.contentDescription,
            tint = EBTheme.colors.secondaryBrand,
            modifier = extras(Modifier.size(24.dp)),
        )
        EBBodyMediumText(
            text = row.title,
            modifier = extras(Modifier),
            color = EBTheme.colors.secondaryBrand,
        )
    }
}

@Composable
private fun Description(
    description: EventInfoElement.WithDescription,
    header: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .run {
                // The whole column, header and description together, becomes the click target only
                // when the header carries a handler.
                if (description.header.onClick == null) {
                    this
                } else {
                    fillMaxWidth()
                        .clickable(description.header.onClick)
                }
            },
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        // The header runs in this column's scope, above the description and separated by
        // Spacing.small.
        header()
        EBBodySmallText(
            text = description.description,
            modifier = Modifier.padding(
                start = Spacing.xLarge,
            ),
            color = EBTheme.colors.ui600,
        )
    }
}
