/*
 * A strategy that returns weighted categories for a fragment and location.
 */
package com.callevik.attendee.common.utilities

import com.callevik.models.destination.PonderatedCategory
import com.callevik.models.search.CallevikLocation
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Tweak

interface CategoryPonderator {
    companion object {
        /**
         * TagsCategoryStrategy is chosen only when the tweak's defaultValue equals true. Any other
         * value gives HardcodedCategoryStrategy.
         */
        fun getCategoryStrategy(): CategoryPonderator {
            return if (Tweak.DESTINATION_TAGS_CATEGORY.defaultValue == true) {
                TagsCategoryStrategy()
            } else {
                HardcodedCategoryStrategy()
            }
        }
    }

    fun getPonderatedCategories(fragment: CommonFragment<*>, location: CallevikLocation): List<PonderatedCategory>
}
