/*
 * Declares the argument key under which a preloaded page of results is passed.
 */
@file:JvmName("SearchResultsEventsFragmentKt")

package com.callevik.attendee.fragments

const val INITIAL_PAGINATED_LIST = "INITIAL_PAGINATED_LIST"
