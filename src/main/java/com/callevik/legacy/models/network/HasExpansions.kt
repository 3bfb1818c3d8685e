package com.callevik.legacy.models.network

import com.google.gson.JsonParseException

/**
 * Lets a model report fields that the API response should have expanded.
 */
interface HasExpansions {
    /**
     * Checks that the object is properly expanded.
     * @param inList Defines whether this item is in the context of a list.
     */
    @Throws(HasExpansions.ExpansionException::class)
    fun checkProperlyExpanded(inList: Boolean)

    class ExpansionException(caller: ApiObject?, message: String) : JsonParseException(
        if (caller != null) {
            // The message takes the form "ClassName.id.message" to locate the offending object.
            String.format("%s.%s.%s", caller.javaClass.simpleName, caller.publicObjectId, message)
        } else {
            message
        }
    ) {
        companion object
    }

    companion object {
        /**
         * Checks that a nested model is itself properly expanded (as an item of its own, not of a list).
         */
        @JvmStatic
        @Throws(ExpansionException::class)
        fun checkIsExpanded(item: HasExpansions) {
            item.checkProperlyExpanded(false)
        }
    }
}
