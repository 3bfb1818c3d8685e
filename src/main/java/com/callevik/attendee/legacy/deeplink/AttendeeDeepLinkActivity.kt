package com.callevik.attendee.legacy.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.legacy.deeplink.usecase.BranchIOProvider
import com.callevik.attendee.legacy.deeplink.usecase.NativeUriProvider
import com.callevik.attendee.rebranding.foundation.deeplink.external.feature.ExternalDeeplinkHandler
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.models.branchIO.BranchIOResponse
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.SharedDeepLinkActivity
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent

/**
 * The activity that the app's deep links open (its own scheme, web links to the site, Branch
 * links, push payloads). It maps a link to a DeepLinkAction and opens it; SharedDeepLinkActivity
 * does the common part. Native links go through NativeUriProvider, web links through
 * ExternalDeeplinkHandler (which maps them to an internal route), Branch links through the
 * BranchIOProvider the caller passes.
 *
 * instance() builds one outside the activity lifecycle, only to resolve links for the caller's
 * context, so its providers come from the application's entry point rather than from injection.
 */
@AndroidEntryPoint(SharedDeepLinkActivity::class)
class AttendeeDeepLinkActivity : Hilt_AttendeeDeepLinkActivity() {

    private val entryPoint by lazy {
        EntryPoints.get(
            SharedApplication.context,
            DeepLinkEntryPoint::class.java
        )
    }

    override fun screenForNativeUri(path: String, data: Uri?, uriParams: Bundle?, linkFromExternal: Boolean): DeepLinkAction {
        return entryPoint.nativeUriProvider(
            path,
            uriParams,
            linkFromExternal,
            false,
            data
        )
    }

    override fun screenForHttpUri(data: Uri?, uriParams: Bundle?): DeepLinkAction {
        return handleDeeplink(data, uriParams, AnalyticsLabel.DEEPLINK_HTTP)
    }

    /**
     * Web links: the external handler maps the link to an internal route and opens it; a sign-in
     * link is handed back to forSignInSection.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun handleDeeplink(uriData: Uri?, uriParams: Bundle?, label: AnalyticsLabel): DeepLinkAction {
        return entryPoint.externalDeeplinkHandler(uriData, uriParams) { segments ->
            forSignInSection(arrayOf(*segments), uriParams, uriData)
        }
    }

    /**
     * Branch referral data is resolved by the given provider, with this class's web-link and
     * generic link resolvers as fallbacks.
     */
    fun screenForBranchUri(branchIOProvider: BranchIOProvider, referringParams: BranchIOResponse): DeepLinkAction {
        return branchIOProvider(
            referringParams,
            { uri, uriParams, label -> handleDeeplink(uri, uriParams, label) },
            { uri, linkFromExternal -> screenForUri(uri, linkFromExternal) }
        )
    }

    override fun nextScreenForPasswordless(): List<ScreenBuilder> = listOf(entryPoint.myTicketsNavigationBuilder())

    companion object {
        @JvmStatic
        fun instance(context: Context): AttendeeDeepLinkActivity = AttendeeDeepLinkActivity().apply {
            attachBaseContext(context)
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DeepLinkEntryPoint {
        val nativeUriProvider: NativeUriProvider
        val externalDeeplinkHandler: ExternalDeeplinkHandler
        val myTicketsNavigationBuilder: MyTicketsNavigationBuilder
    }
}
