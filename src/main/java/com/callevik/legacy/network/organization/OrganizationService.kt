/*
 * An open wrapper that forwards organization lookups unchanged to the Retrofit interface. Because
 * the class and method are open, a subclass can replace the lookup.
 */
package com.callevik.legacy.network.organization

import android.content.Context
import com.callevik.legacy.models.organization.Organization
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall

open class OrganizationService(private val api: OrganizationApi) {

    open fun getOrganizationForCredits(organizationId: String, expand: String?): SimpleCall<Organization> =
        api.getOrganizationForCredits(organizationId, expand)

    companion object {
        // Builds the service on an API instance created by RetrofitTools.createWebService for the
        // given context.
        fun buildForInjection(context: Context): OrganizationService {
            return OrganizationService(RetrofitTools.createWebService(context, OrganizationApi::class.java))
        }
    }
}
