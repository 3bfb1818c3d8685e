/*
 * Carries the requested public id and the mismatched ApiObject for a wrong-object failure.
 */
package com.callevik.attendee.legacy.network.utils

import com.callevik.legacy.models.network.ApiObject

class ApiObjectException(
    requestedObjectId: String,
    private val response: ApiObject?,
) : Throwable("Got wrong ApiObject for public Id : $requestedObjectId => $response ")
