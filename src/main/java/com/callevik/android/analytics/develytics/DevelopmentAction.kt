/*
 * Names an action as its feature and label joined by a dot.
 */
package com.callevik.android.analytics.develytics

data class DevelopmentAction(
    private val feature: String,
    private val label: String,
    val attributes: Map<String, Any> = emptyMap()
) {

    val name by lazy { "$feature.$label" }
}
