/*
 * Declares how weighted categories are produced for a fragment and a search location. Its factory
 * picks the implementation from a tweak.
 */
package com.callevik.attendee.utilities

import com.callevik.models.destination.PonderatedCategory
import com.callevik.models.search.SearchLocation
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Tweak

interface CategoryPonderator {
    fun getPonderatedCategories(fragment: CommonFragment<*>, location: SearchLocation): List<PonderatedCategory>

    companion object {
        // Only a defaultValue of exactly true selects the tags strategy. False or null falls back
        // to the hardcoded one.
        fun getCategoryStrategy(): CategoryPonderator = if (Tweak.DESTINATION_TAGS_CATEGORY.defaultValue == true) {
            TagsCategoryStrategy()
        } else {
            HardcodedCategoryStrategy()
        }
    }
}
