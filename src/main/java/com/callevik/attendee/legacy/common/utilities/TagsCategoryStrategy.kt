/*
 * Starts a request for destination tags in a coroutine launched from the fragment, and returns a
 * fixed single-entry list without waiting for the request to finish. getCategoryId turns each tag
 * into a category id, using the tag's position in the list as its priority.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.legacy.models.destination.PonderatedCategory
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import com.google.gson.JsonObject

class TagsCategoryStrategy : CategoryPonderator {

    /**
     * Its pagination is passed to the tags call. While it is null, the call receives a null
     * pagination.
     */
    var paginatedList: PaginatedList<JsonObject>? = null
        private set

    override fun getPonderatedCategories(fragment: CommonFragment<*>, location: CallevikLocation?): List<PonderatedCategory> {
        fragment.launch {
            val call = AttendeeComponent.component
                    .destinationService
                    .tags(paginatedList?.pagination)
                    ?: throw RuntimeException("PaginatedCall<" + JsonObject::class.java.simpleName + "> is null. Did you to mock it properly?")
            val list = suspendingNetworkCall { call.execute() }
            getCategoryId(list)
        }
        return listOf(PonderatedCategory("EventbriteCategory/103", 1))
    }

    private fun getCategoryId(tags: PaginatedList<JsonObject>): List<PonderatedCategory> {
        val categories = ArrayList<PonderatedCategory>()
        for (tag in tags.list) {
            // Each tag object is read as having a string "tag" member, and only the text after its
            // last slash is kept.
            val tagId = tag
                    .get("tag")
                    .asString
                    .substringAfterLast("/")
            // A four-character id is padded to five. For example, "1234" becomes "01234", then
            // dropLast(3) leaves "01", giving "CallevikCategory/101". The id "10312" gives
            // "CallevikCategory/110".
            val formattedTag = if (tagId.length == 4) "0$tagId" else tagId
            // indexOf returns the first matching position, so duplicate tags share one priority.
            // An id of three or fewer characters leaves nothing after dropLast(3), which gives
            // "EventbriteCategory/1".
            categories.add(PonderatedCategory("EventbriteCategory/1" + formattedTag.dropLast(3), tags.list.indexOf(tag)))
        }
        return categories
    }
}
