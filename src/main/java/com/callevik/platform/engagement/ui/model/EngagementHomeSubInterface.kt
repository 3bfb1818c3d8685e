/*
 * Holds a subInterface string and exposes it unchanged as an EngagementSubInterface.
 */
package com.callevik.platform.engagement.ui.model

class EngagementHomeSubInterface(override val subInterface: String) : EngagementSubInterface
