/*
 * Declares the feature flags for tickets as top-level FeatureFlag values. Each has a lookup key,
 * display text, a default status and a Feature.Listings grouping.
 */
package com.callevik.features.attendee.tickets.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Disabled by default. IsPostOrderFormEnabled treats only a resolved Status.Enabled as on.
 */
val PostOrderForm = FeatureFlag(
    key = "enable_post_order_form",
    name = "Enable Post Order Form",
    description = "Enable Post Order Form",
    default = Status.Disabled,
    feature = Feature.Listings,
    date = LocalDate.of(2024, 2, 28)
)

/**
 * Enabled by default, unlike PostOrderForm.
 */
val NewTicketDetailsScreen = FeatureFlag(
    key = "show_new_ticket_details_screen",
    name = "Show New Ticket Details Screen",
    description = "Show New Ticket Details Screen",
    default = Status.Enabled,
    feature = Feature.Listings,
    date = LocalDate.of(2024, 3, 14)
)
