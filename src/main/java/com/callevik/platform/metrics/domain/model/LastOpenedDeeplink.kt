/*
 * A deeplink with its timestamp and a counter that can change in place.
 */
package com.callevik.platform.metrics.domain.model

data class LastOpenedDeeplink(
    val deeplink: String,
    val timestamp: Long,
    var counter: Int
)
