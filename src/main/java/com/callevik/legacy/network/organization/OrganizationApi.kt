/*
 * A Retrofit declaration of one GET request that loads an organization by id.
 */
package com.callevik.legacy.network.organization

import com.callevik.legacy.models.organization.Organization
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OrganizationApi {
    /**
     * Retrofit leaves the expand query parameter out when it is null.
     */
    @GET("organizations/{organizationId}/")
    fun getOrganizationForCredits(
        @Path("organizationId") organizationId: String,
        @Query("expand") expand: String?
    ): SimpleCall<Organization>
}
