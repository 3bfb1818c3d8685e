/*
 * Selection state of a subcategory, read through isSelected.
 */
package com.callevik.android.features.userinterests.presentation.model.state

sealed interface Selected {
    /**
     * Holds its own flag, while Unsaved is fixed at false and Saved at true.
     */
    data class NoActionTaken(
        override val isSelected: Boolean,
    ) : Selected

    object Unsaved : Selected {
        override val isSelected: Boolean = false
    }

    object Saved : Selected {
        override val isSelected: Boolean = true
    }

    val isSelected: Boolean
}
