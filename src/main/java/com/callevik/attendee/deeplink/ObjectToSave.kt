/*
 * Carries an API object and its analytics category, label, saved flag and optional page location.
 */
package com.callevik.attendee.deeplink

import com.callevik.common.analytics.GACategory
import com.callevik.models.network.ApiObject

class ObjectToSave(
    val objectToSave: ApiObject,
    val category: GACategory,
    val label: String,
    val saved: Boolean,
    val locationOnPage: String? = null
)
