/*
 * Wraps a name received from JavaScript as an event action for Analytics.
 */
package com.callevik.attendee.react.bridge.analytics

import com.callevik.android.analytics.analytics.Event

class ReactAnalyticsAction(override val name: String) : Event.Action
