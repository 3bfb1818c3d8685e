/*
 * Builds weighted categories straight from the Category enum, with no network call and without
 * using the fragment or location.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.legacy.models.destination.PonderatedCategory
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.shared.fragments.CommonFragment

class HardcodedCategoryStrategy : CategoryPonderator {

    private var categories: List<PonderatedCategory> = ArrayList()

    override fun getPonderatedCategories(fragment: CommonFragment<*>, location: CallevikLocation?): List<PonderatedCategory> {
        // Returns one entry per enum constant, in declaration order, with its declared priority.
        return Category.values().map { category -> PonderatedCategory(category.categoryId, category.priority) }
    }
}
