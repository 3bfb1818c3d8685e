/*
 * Declares a package-wide string constant whose text is collectionId.
 */
package com.callevik.attendee.organizer

const val COLLECTION_ID = "collectionId"
