/*
 * Maps each urgency signal UI variant to the resources used to display it. Both kinds get a title
 * string and a background color. Categories also get a description string, and messages get an
 * icon drawable with its content description. The public properties on UrgencySignalUI delegate to
 * private properties of the same name on Message and Category, which choose a value for each
 * variant. Each when has no else branch, so a new variant must be mapped here before the code
 * compiles.
 */
package com.callevik.android.ui.urgencySignals

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI
import com.callevik.app.ui.R

/**
 * Smart casting in each branch makes the call resolve to the more specific private extension, so
 * it does not recurse into this property.
 */
val UrgencySignalUI.titleResId: Int
    @StringRes
    get() = when (this) {
        is UrgencySignalUI.Message -> titleResId
        is UrgencySignalUI.Category -> titleResId
    }

private val UrgencySignalUI.Message.titleResId: Int
    @StringRes
    get() = when (this) {
        is UrgencySignalUI.Message.GoingFast -> R.string.urgency_signal_going_fast_title
        is UrgencySignalUI.Message.FewTickets -> R.string.urgency_signal_few_tickets_left_title
        is UrgencySignalUI.Message.SalesEndSoon -> R.string.urgency_signal_sales_end_soon_title
    }

private val UrgencySignalUI.Category.titleResId: Int
    @StringRes
    get() = when (this) {
        is UrgencySignalUI.Category.New -> R.string.urgency_signal_new_title
        is UrgencySignalUI.Category.Popular -> R.string.urgency_signal_popular_title
    }

val UrgencySignalUI.backgroundColor: Color
    get() = when (this) {
        is UrgencySignalUI.Message -> backgroundColor
        is UrgencySignalUI.Category -> backgroundColor
    }

/**
 * GoingFast and FewTickets share one background color; SalesEndSoon differs.
 */
private val UrgencySignalUI.Message.backgroundColor: Color
    get() = when (this) {
        is UrgencySignalUI.Message.GoingFast -> UrgencySignalsColors.isabelline
        is UrgencySignalUI.Message.FewTickets -> UrgencySignalsColors.isabelline
        is UrgencySignalUI.Message.SalesEndSoon -> UrgencySignalsColors.lavender
    }

private val UrgencySignalUI.Category.backgroundColor: Color
    get() = when (this) {
        is UrgencySignalUI.Category.New -> UrgencySignalsColors.smartGreyGreen
        is UrgencySignalUI.Category.Popular -> UrgencySignalsColors.mellowPink
    }

val UrgencySignalUI.Category.descriptionResId: Int
    @StringRes
    get() = when (this) {
        is UrgencySignalUI.Category.New -> R.string.urgency_signal_new_description
        is UrgencySignalUI.Category.Popular -> R.string.urgency_signal_popular_description
    }

/**
 * GoingFast and FewTickets share the fire icon but get different content descriptions below.
 */
val UrgencySignalUI.Message.iconResId: Int
    @DrawableRes
    get() = when (this) {
        is UrgencySignalUI.Message.GoingFast,
        is UrgencySignalUI.Message.FewTickets -> R.drawable.ic_fire_gradient

        is UrgencySignalUI.Message.SalesEndSoon -> R.drawable.ic_megaphone_gradient
    }

val UrgencySignalUI.Message.iconDescriptionResId: Int
    @StringRes
    get() = when (this) {
        is UrgencySignalUI.Message.GoingFast -> R.string.urgency_signal_going_fast_icon_description
        is UrgencySignalUI.Message.FewTickets -> R.string.urgency_signal_fire_icon_description
        is UrgencySignalUI.Message.SalesEndSoon -> R.string.urgency_signal_megaphone_icon_description
    }
