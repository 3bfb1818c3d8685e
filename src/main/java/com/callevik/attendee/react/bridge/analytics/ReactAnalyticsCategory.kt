/*
 * Wraps a name received from JavaScript as an Analytics event category.
 */
package com.callevik.attendee.react.bridge.analytics

import com.callevik.android.analytics.Analytics

class ReactAnalyticsCategory(override val name: String) : Analytics.Category
