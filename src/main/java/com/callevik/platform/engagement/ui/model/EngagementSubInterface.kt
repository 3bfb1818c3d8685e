/*
 * Sealed, so implementers must live in this module and package.
 */
package com.callevik.platform.engagement.ui.model

sealed interface EngagementSubInterface {
    val subInterface: String
}
