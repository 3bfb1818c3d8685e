/*
 * Defines how a list of weighted categories is obtained. The companion object picks the tags-based
 * strategy when the destinationTagsCategory tweak is enabled, and the hardcoded enum strategy
 * otherwise.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.android.configuration.tweaks.destinationTagsCategory
import com.callevik.legacy.models.destination.PonderatedCategory
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.getTweaks

interface CategoryPonderator {
    fun getPonderatedCategories(fragment: CommonFragment<*>, location: CallevikLocation?): List<PonderatedCategory>

    companion object {
        // The tweak is read on each call, so a strategy obtained earlier does not change when the
        // tweak changes.
        fun getCategoryStrategy(): CategoryPonderator {
            return if (SharedApplication.context.getTweaks().get(destinationTagsCategory).isEnabled) TagsCategoryStrategy() else HardcodedCategoryStrategy()
        }
    }
}
