/*
 * Key under which the search-home pickers put their parameters and annotate searchParameters.
 */
@file:JvmName("SearchHomeSuggestionFragmentKt")

package com.callevik.attendee.fragments

const val SEARCH_HOME_PARAMETERS = "search_home_parameters"
