/*
 * Declares a single file-private constant holding the path segment "/c/".
 */
package com.callevik.attendee.legacy.favorites.pages

private const val COLLECTION_PATH = "/c/"
