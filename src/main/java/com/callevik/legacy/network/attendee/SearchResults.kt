package com.callevik.legacy.network.attendee

import android.os.Parcelable
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationFacet
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds the date facets, tag facets and search id matching search criteria
 */
class SearchResults : GsonParcelable() {
    /**
     * Flatten reads the buckets list nested three levels under "events"; null if any level is
     * missing.
     */
    @Flatten("events::aggs::dates::buckets")
    private var dateFacets: List<DestinationFacet>? = null

    @Flatten("events::aggs::destination_tags::buckets")
    private var tagFacets: List<DestinationFacet>? = null

    @SerializedName("search_id")
    private var searchId: String? = null

    /**
     * The event search's page of events, or null when the search ran no event search.
     */
    @SerializedName("events")
    val events: Results<DestinationEvent>? = null

    @SerializedName("profiles")
    val profiles: Results<DestinationProfile>? = null

    /**
     * Compares the facets and the search id; the pages of results are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResults) return false

        if (this.dateFacets != other.dateFacets) return false
        if (this.tagFacets != other.tagFacets) return false
        if (this.searchId != other.searchId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateFacets?.hashCode() ?: 0
        result = 31 * result + (tagFacets?.hashCode() ?: 0)
        result = 31 * result + (searchId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchResults(events=$events, profiles=$profiles, dateFacets=$dateFacets, tagFacets=$tagFacets, searchId=$searchId)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(SearchResults::class.java)
    }
}
