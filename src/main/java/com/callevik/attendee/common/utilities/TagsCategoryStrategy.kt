/*
 * Fetches tags from the destination service inside a block handed to the fragment's launch. Each
 * tag's trailing id becomes a CallevikCategory id, weighted by the tag's position in the list.
 * getPonderatedCategories returns a fixed one-entry list right after starting that block.
 */
package com.callevik.attendee.common.utilities

import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.models.destination.PonderatedCategory
import com.callevik.models.search.CallevikLocation
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import com.google.gson.JsonObject

class TagsCategoryStrategy : CategoryPonderator {
    var paginatedList: PaginatedList<JsonObject>? = null

    override fun getPonderatedCategories(
        fragment: CommonFragment<*>,
        location: CallevikLocation?
    ): List<PonderatedCategory> {
        // The return below sits outside this block, so its value does not depend on the fetched
        // tags.
        fragment.launch {
            val destinationService =
                AttendeeComponent.getComponent().destinationService
            val paginatedCall = destinationService.tags(paginatedList?.pagination)
                ?: throw RuntimeException("PaginatedCall<JsonObject> is null. Did you to mock it properly?")
            val tags = suspendingNetworkCall { paginatedCall.execute() }
            getCategoryId(tags)
        }
        return listOf(PonderatedCategory("EventbriteCategory/103", 1))
    }

    private fun getCategoryId(tags: PaginatedList<JsonObject>): List<PonderatedCategory> {
        val categories = mutableListOf<PonderatedCategory>()
        for (tag in tags.getList()) {
            // Keeps the text after the last slash; a tag without any slash keeps its whole string.
            var idSuffix: String =
                tag["tag"].asString.toString().substringAfterLast("/")
            // Four-digit ids are left-padded to five digits before trimming the last three
            if (idSuffix.length == 4) {
                idSuffix = "0$idSuffix"
            }
            // Example: a suffix of "1234" is padded to "01234", trimmed to "01", and yields
            // "CallevikCategory/101".
            val categoryId = "CallevikCategory/1${idSuffix.dropLast(3)}"
            // The weight is the tag's position; indexOf returns the first equal element, so
            // duplicate tags share the lowest index.
            val ponderatedCategory = PonderatedCategory(categoryId, tags.getList().indexOf(tag))
            categories += ponderatedCategory
        }
        return categories
    }
}
