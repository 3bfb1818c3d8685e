/*
 * Pairs a fetched API object with the analytics category, label and saved flag that describe it.
 */
package com.callevik.attendee.legacy.deeplink

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.network.ApiObject

class ObjectToSave(val objectToSave: ApiObject, val category: AnalyticsCategory, private val label: String, val saved: Boolean, private val locationOnPage: String? = null)
