/*
 * File-private constants: two argument keys, a path fragment and a three-line summary limit.
 */
package com.callevik.attendee.legacy.collection

private const val COLLECTION_ID = "collectionId"
private const val FOLLOW_COLLECTION = "followCollection"
private const val COLLECTION_PATH = "/c/"
private const val SUMMARY_MAX_LINES = 3
