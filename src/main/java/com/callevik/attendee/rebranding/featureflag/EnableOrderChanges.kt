/*
 * Declares two feature flags, for order changes and for refund requests in Ticket Details. Each is
 * a public read-only property whose getter returns a private instance. Both start Disabled and
 * carry an expiration build and an expiration date.
 */
package com.callevik.attendee.rebranding.featureflag

import android.annotation.SuppressLint
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * The getter returns the same private object on every access, so all callers share one
 * FeatureFlag.
 */
val EnableOrderChanges: FeatureFlag
    get() = enableOrderChangesFlag

/**
 * Lint flags java.time.LocalDate on API levels below 26, and this annotation silences that check
 * for the initializer.
 */
@SuppressLint("NewApi")
private val enableOrderChangesFlag = FeatureFlag(
    key = "enable_order_changes",
    name = "Enable Order Changes",
    description = "Enables order changes in Ticket Details",
    status = Status.Disabled,
    expirationStartingBuild = Feature.OrderChanges,
    expirationDate = LocalDate.of(2025, 2, 26),
)

val EnableRefundRequests: FeatureFlag
    get() = enableRefundRequestsFlag

@SuppressLint("NewApi")
private val enableRefundRequestsFlag = FeatureFlag(
    key = "enable_refund_requests",
    name = "Enable Refund Requests",
    description = "Enables refund requests experience in Ticket Details",
    status = Status.Disabled,
    expirationStartingBuild = Feature.RefundRequests,
    expirationDate = LocalDate.of(2025, 5, 8),
)
