/*
 * Declares a search-parameters argument key that is private to this file.
 */
@file:JvmName("SimpleSearchResultsFragmentKt")

package com.callevik.attendee.fragments

private const val PARAMETERS = "mSearchParameters"
