package com.callevik.android.features.userinterests.domain.model.category

import com.callevik.android.features.userinterests.presentation.model.state.Selected
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsSubCategory

/**
 * Domain subcategory that converts itself to UserInterestsSubCategory; its localized name leaves
 * only through that mapping.
 */
data class Subcategory(
    val id: String,
    val name: String,
    private val localizedName: String,
    val isSelected: Boolean
) {
    fun toUiModel(): UserInterestsSubCategory {
        // Arguments are positional, and the stored selection flag is passed wrapped in
        // Selected.NoActionTaken.
        return UserInterestsSubCategory(
            this.name,
            this.id,
            this.localizedName,
            Selected.NoActionTaken(this.isSelected)
        )
    }
}
