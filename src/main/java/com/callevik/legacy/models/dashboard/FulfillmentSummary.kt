/*
 * Holds a fulfillment summary, a list of per-topic summaries plus one totals summary, made
 * Parcelable through GsonParcelable and its CREATOR.
 */
package com.callevik.legacy.models.dashboard

import android.os.Parcelable

import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that starts
 * with an empty mutable topics list.
 */
data class FulfillmentSummary(
        @Flatten("topic_totals")
        val topics: MutableList<FulfillmentTopicSummary> = mutableListOf(),
        val totals: FulfillmentTotalSummary = FulfillmentTotalSummary(),
) : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(FulfillmentSummary::class.java)
    }
}
