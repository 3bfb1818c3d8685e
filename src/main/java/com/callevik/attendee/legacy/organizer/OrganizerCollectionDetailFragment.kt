/*
 * Top-level public key string for a collection id, usable outside this file.
 */
package com.callevik.attendee.legacy.organizer

const val COLLECTION_ID = "collectionId"
