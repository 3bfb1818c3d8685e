/*
 * One interest category with its display names, expansion flag and subcategories.
 */
package com.callevik.android.features.userinterests.presentation.model.state

data class UserInterestsCategory(
    val name: String,
    val id: String,
    val nameLocalized: String,
    val isExpanded: Boolean,
    val shortName: String,
    val shortNameLocalized: String,
    val subCategories: List<UserInterestsSubCategory>,
) {
    /**
     * Set at construction, so copy() recomputes it; for example, two Saved subcategories give 2.
     */
    val selectedCount: Int = subCategories.count { it.selected.isSelected }
}
