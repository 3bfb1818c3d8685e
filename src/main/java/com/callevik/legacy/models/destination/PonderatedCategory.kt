package com.callevik.legacy.models.destination

/**
 * A category id with its priority for suggestions: the lower the number, the earlier it comes.
 */
data class PonderatedCategory(
    val categoryId: String,
    val priority: Int
)
