/*
 * Holds the key carrying search parameters into filter picker screens.
 */
@file:JvmName("AbstractPickerFilterFragmentKt")

package com.callevik.attendee.legacy.searchFilters

const val SEARCH_HOME_PARAMETERS = "search_home_parameters"
