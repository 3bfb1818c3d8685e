package com.callevik.legacy.models.network

/**
 * Implemented by network models that carry a string identifier from the API.
 */
interface ApiObject {

    /**
     * Unique ID of an Object in Callevik API for back-end.
     * Used to user human-readable string identifiers for performing API calls.
     */
    val publicObjectId: String?
}
