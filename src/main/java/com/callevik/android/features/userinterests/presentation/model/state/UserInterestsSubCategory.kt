/*
 * One selectable subcategory; its selected state feeds the parent's selectedCount.
 */
package com.callevik.android.features.userinterests.presentation.model.state

data class UserInterestsSubCategory(
    val name: String,
    val id: String,
    val nameLocalized: String,
    val selected: Selected,
)
