package com.callevik.android.features.userinterests.domain.model.category

import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsCategory

/**
 * Domain category whose private names reach callers only through toUiModel, which also maps each
 * subcategory.
 */
data class Category(
    val id: String,
    private val name: String,
    private val localizedName: String,
    val shortName: String,
    val shortNameLocalized: String,
    val subcategories: List<Subcategory>
) {
    fun toUiModel(): UserInterestsCategory {
        // Arguments are positional, so their order must match the UI model's constructor; the
        // category counts as selected when any subcategory is, so an empty list gives false.
        return UserInterestsCategory(
            this.name,
            this.id,
            this.localizedName,
            this.subcategories.any { it.isSelected },
            this.shortName,
            this.shortNameLocalized,
            this.subcategories.map { it.toUiModel() }
        )
    }
}
