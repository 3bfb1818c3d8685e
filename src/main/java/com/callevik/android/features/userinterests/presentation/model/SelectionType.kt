package com.callevik.android.features.userinterests.presentation.model

/**
 * Identifies what the user has toggled: a whole category or one of its subcategories.
 */
sealed class SelectionType {
    /** A specific subcategory was toggled. */
    data class Subcategory(val parentId: String, val id: String) : SelectionType()

    /** The category itself was toggled (no specific subcategory). */
    data class Category(val id: String) : SelectionType()
}
