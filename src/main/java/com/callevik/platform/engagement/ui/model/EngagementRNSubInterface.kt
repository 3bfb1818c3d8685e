/*
 * Sub-interface whose string is supplied by the caller at runtime.
 */
package com.callevik.platform.engagement.ui.model

class EngagementRNSubInterface(override val subInterface: String) : EngagementSubInterface
