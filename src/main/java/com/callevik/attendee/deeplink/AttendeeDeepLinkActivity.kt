/*
 * Turns incoming deep links into DeepLinkAction results by delegating to three Hilt providers:
 * native URIs go to NativeUriProvider, HTTP URIs go through handleDeeplink to DeepLinkProvider,
 * and Branch data goes to BranchIOProvider. BranchIOProvider gets handleDeeplink and screenForUri
 * so it can route back into this class.
 */
package com.callevik.attendee.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.callevik.attendee.deeplink.usecase.BranchIOProvider
import com.callevik.attendee.deeplink.usecase.DeepLinkProvider
import com.callevik.attendee.deeplink.usecase.NativeUriProvider
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.attendee.user.UserMenuFragment
import com.callevik.common.analytics.GALabel
import com.callevik.models.branchIO.BranchIOResponse
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.SharedDeepLinkActivity
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlin.jvm.JvmStatic

class AttendeeDeepLinkActivity : SharedDeepLinkActivity() {
    var uri: Uri? = null
    /**
     * Rebuilt from local settings on every read rather than cached.
     */
    val searchParameters: SearchParameters
        get() = SearchParameters.fromLocalSettings(this)
    fun isLoggedIn(): Boolean = AuthUtils.isLoggedIn(this)

    // Hilt entry point looked up from the application context
    private val entryPoint by lazy {
        // The application context is used, so the lookup does not depend on this object's own
        // context being set up.
        EntryPoints.get(
            SharedApplication.context,
            DeepLinkEntryPoint::class.java
        )
    }

    override fun screenForNativeUri(path: String, uriParams: Bundle?, linkFromExternal: Boolean):DeepLinkAction {
        // Adds the isBranchLink flag and the stored uri field to the arguments the caller
        // supplies.
        return with(entryPoint.nativeUriProvider) {
            invoke(
                path,
                uriParams,
                linkFromExternal,
                isBranchLink,
                uri
            )
        }
    }

    private fun handleDeeplink(
        uriData: Uri?,
        uriParams: Bundle?,
        label: GALabel
    ): DeepLinkAction {
        // The sign-in lambda applies !! to uriData, so it requires a non-null uriData whenever the
        // provider runs it.
        return with(entryPoint.deepLinkProvider) {
            invoke(
                uri = uriData,
                uriParams = uriParams,
                galabel = label,
                isBranchLinked = isBranchLink,
                forSignInSection = { segments -> forSignInSection(segments, uriParams, uriData!!, UserMenuFragment.screenBuilder()) },
                resetPasswordScreen = { screenForResetPassword(uriParams, uri, label) }
            )
        }
    }
    override fun screenForHttpUri(data: Uri?, uriParams: Bundle?): DeepLinkAction {
        return handleDeeplink(data, uriParams, GALabel.DEEPLINK_HTTP)
    }

    fun screenForBranchUri(referringParams: BranchIOResponse): DeepLinkAction {
        return with(entryPoint.branchIOProvider) {
            // Function references let the provider route Branch data back through this activity's
            // HTTP and generic URI handling.
            invoke(
                referringParams,
                isLoggedIn(), ::handleDeeplink, ::screenForUri
            )
        }
    }

    /**
     * After a passwordless sign-in, the tickets screen comes next.
     */
    override fun nextScreenForPasswordless(): List<ScreenBuilder> = listOf(TicketsFragment.screenBuilder())

    companion object {
        @JvmStatic
        fun instance(context: Context) = AttendeeDeepLinkActivity().apply {
            attachBaseContext(context)
        }
    }


    /**
     * Lets this class, which is not injected itself, pull the providers from the singleton graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DeepLinkEntryPoint {
        val branchIOProvider: BranchIOProvider
        val deepLinkProvider: DeepLinkProvider
        val nativeUriProvider: NativeUriProvider
    }
}
