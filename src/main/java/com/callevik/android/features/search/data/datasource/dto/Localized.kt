package com.callevik.android.features.search.data.datasource.dto

/**
 * A name the server gives in the user's language ({"display_name": ...}).
 */
data class Localized(val displayName: String)
