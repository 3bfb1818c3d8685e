/*
 * Provides the analytics component that SparkPostCall tags its failure logs with.
 */
@file:JvmName("SparkPostCallKt")

package com.callevik.network.sparkpost

import com.callevik.android.analytics.Develytics

internal val component = object : Develytics.Component {
    override val name: String
        get() = "SparkPostCall"
}
