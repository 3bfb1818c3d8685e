package com.callevik.attendee.favorites.pages

/**
 * Path segment, slashes included, used to build collection links.
 */
private const val COLLECTION_PATH = "/c/"
