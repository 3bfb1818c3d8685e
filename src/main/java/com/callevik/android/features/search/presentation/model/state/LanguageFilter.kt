/*
 * Like Filter, except that displayName is an Int rather than text.
 */
package com.callevik.android.features.search.presentation.model.state

data class LanguageFilter(
    val displayName: Int,
    val id: String,
    val isSelected: Boolean
)
