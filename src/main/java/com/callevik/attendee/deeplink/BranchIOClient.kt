/*
 * Wraps the Branch SDK as a DeepLinkClient. Construction initialises Branch and attaches the
 * Google Analytics client id as request metadata. startSession and restartSession both flag the
 * intent and send the Branch result to onInitFinished. That method parses the referring parameters
 * into a BranchIOResponse, calls the handler only for Branch links, and posts a BranchIoState on
 * the event bus.
 */
package com.callevik.attendee.deeplink

import android.content.Context
import android.content.Intent

import com.callevik.android.analytics.Develytics
import com.callevik.attendee.analytics.GetGoogleAnalyticsTrackerId
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.eventbus.EventBusHelper
import com.callevik.common.logs.ELog
import com.callevik.models.branchIO.BranchCustomAction
import com.callevik.models.branchIO.BranchIOResponse
import com.callevik.network.utilities.retrofit.BranchCustomActionDeserializer
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.Analytics

import io.branch.referral.Branch
import io.branch.referral.BranchError

import org.json.JSONObject

private const val FORCE_NEW_SESSION = "branch_force_new_session"

private val BRANCH_LINKS = listOf(
    "callevik.test-app.link",
    "callevik-alternate.test-app.link",
    "callevik.app.link",
    "callevik-alternate.app.link"
)

internal class BranchIOClient(
    private val context: Context,
    private val getGoogleAnalyticsTrackerId: GetGoogleAnalyticsTrackerId,
    private val develytics: Develytics
) : DeepLinkClient {
    init {
        ELog.i("BranchIO. strategy. init")
        // Must run before setGAAnalytics, which reads Branch.getInstance().
        Branch.getAutoInstance(context)
        setGAAnalytics()
    }

    override fun getAnalyticsId() = getGoogleAnalyticsTrackerId()

    override fun startSession(
        intent: Intent?,
        activity: SimpleWrapperActivity,
        handler: (DeepLinkClient.DeepLinkInfo) -> Unit
    ) {
        ELog.i("BranchIO. strategy. start")
        // A null intent gets no flag, but the session still starts.
        intent?.putExtra(FORCE_NEW_SESSION, true)
        // The first start passes the intent's link URI to Branch; restartSession calls reInit
        // without it.
        Branch.sessionBuilder(activity)
            .withCallback { referringParams, error -> onInitFinished(referringParams, error, handler) }
            .withData(intent?.data)
            .init()
    }

    override fun restartSession(
        intent: Intent?,
        activity: SimpleWrapperActivity,
        handler: (DeepLinkClient.DeepLinkInfo) -> Unit
    ) {
        ELog.i("BranchIO. strategy. restart")
        intent?.putExtra(FORCE_NEW_SESSION, true)
        Branch.sessionBuilder(activity)
            .withCallback { referringParams, error -> onInitFinished(referringParams, error, handler) }
            .reInit()
    }

    fun onInitFinished(
        referringParams: JSONObject?,
        error: BranchError?,
        handler: (DeepLinkClient.DeepLinkInfo) -> Unit
    ) {
        var isBranchLink = false
        error?.let {
            ELog.w("BranchIO. Error ${it.errorCode} - ${it.message}", Exception())
        } ?: run {
            ELog.i("BranchIO. Success. $referringParams")
            // Returning here leaves onInitFinished entirely, so a successful callback with no
            // parameters posts no BranchIoState.
            if (referringParams == null) return
            // A new Gson is built on each callback, with a custom deserializer for
            // BranchCustomAction values.
            val response = RetrofitTools.gsonBuilder(
                lenient = true,
                validationPolicy = ValidationPolicy.STRICT
            )
                .registerTypeAdapter(
                    BranchCustomAction::class.java,
                    BranchCustomActionDeserializer(develytics)
                )
                .create()
                .fromJson(referringParams.toString(), BranchIOResponse::class.java)

            // Non-Branch responses skip both the analytics event and the handler, but are still
            // reported with isBranchLink false.
            isBranchLink = response.isBranchLink()
            if (isBranchLink) {
                Analytics.logGAEvent(
                    context,
                    GACategory.HANDLERBRANCH,
                    GAAction.HANDLERDEFERRER
                )
                DeepLinkClient.DeepLinkInfo(response).run(handler)
            }
        }
        // Reached on error as well, with isBranchLink still false, so subscribers learn that the
        // Branch step ended either way.
        EventBusHelper.getEventBus().post(
            BranchIoState(
                branchFinished = true,
                isBranchLink = isBranchLink
            )
        )
    }

    private fun setGAAnalytics() {
        val trackerId = getAnalyticsId()
            ?: run {
                ELog.e("GA tracker for BranchIO is null", Throwable())
                ""
            }
        Branch.getInstance().setRequestMetadata("\$google_analytics_client_id", trackerId)
    }
}
