/*
 * Supplies one PonderatedCategory for each Category value, with its id and priority, in
 * declaration order, whatever the fragment or location; the categories field is not read here.
 */
package com.callevik.attendee.common.utilities

import com.callevik.models.destination.PonderatedCategory
import com.callevik.models.search.CallevikLocation
import com.callevik.shared.fragments.CommonFragment

class HardcodedCategoryStrategy : CategoryPonderator {
    var categories: List<PonderatedCategory> = mutableListOf()

    override fun getPonderatedCategories(fragment: CommonFragment<*>, location: CallevikLocation?): List<PonderatedCategory> {
        return Category.values().map { PonderatedCategory(it.categoryId, it.priority) }
    }
}
