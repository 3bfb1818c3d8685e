package com.callevik.android.features.userinterests.domain.model.tag

/** A saved interest: the id of a subcategory. */
data class Tag(val id: String) {
    /** The tag as the save/unsave endpoints take it. */
    fun toPostBodyDto(): String = "$SUBCATEGORY_PREFIX/$id"

    companion object {
        const val SUBCATEGORY_PREFIX = "CallevikSubCategory"
    }
}
