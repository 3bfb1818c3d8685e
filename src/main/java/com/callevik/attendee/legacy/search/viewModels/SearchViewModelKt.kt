/*
 * Declares a compile-time constant capping autocomplete results at four.
 */
@file:JvmName("SearchViewModelKt")

package com.callevik.attendee.legacy.search.viewModels

const val MAX_AUTOCOMPLETE_RESULTS = 4
