/*
 * One selectable filter option with its label, id and selection flag.
 */
package com.callevik.android.features.search.presentation.model.state

data class Filter(
    val displayName: String,
    val id: String,
    val isSelected: Boolean
)
