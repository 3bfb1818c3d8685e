/*
 * Carries the requested id and the missing or mismatched response when an ApiObject check fails.
 */
package com.callevik.attendee.network.utils

import com.callevik.models.network.ApiObject

class ApiObjectException(
    val requestedObjectId: String,
    val response: ApiObject?
) : Throwable("Got wrong ApiObject for public Id : $requestedObjectId => $response ")
