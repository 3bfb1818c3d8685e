/*
 * Connects the Branch SDK to the app's deep-link flow: building the client starts Branch's auto
 * instance, and both session methods flag the intent for a forced new session before sending
 * Branch's callback to onInitFinished. onInitFinished turns the referring parameters into a
 * BranchIOResponse. For Branch links it tracks an open event, logs a legacy analytics event and
 * hands the response to the caller's handler. Afterwards it posts a BranchIoState to the event
 * bus, except when a session succeeds with null parameters.
 */
package com.callevik.attendee.legacy.deeplink

import android.content.Context
import android.content.Intent
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.models.branchIO.BranchCustomAction
import com.callevik.legacy.models.branchIO.BranchIOResponse
import com.callevik.legacy.network.utilities.retrofit.BranchCustomActionDeserializer
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.platform.branchio.domain.BranchLinkOpenedEvent
import com.callevik.shared.activities.SimpleWrapperActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * The context is used both to start Branch and for the legacy analytics call, analytics receives
 * the typed open event, and develytics is handed to the custom-action deserializer.
 */
class BranchIOClient(
    private val context: Context,
    private val analytics: Analytics,
    private val develytics: Develytics
) : DeepLinkClient {

    /**
     * Running this at construction means Branch is set up before startSession or restartSession
     * can be called.
     */
    init {
        ELog.i("BranchIO. strategy. init")
        Branch.getAutoInstance(context)
    }

    override fun startSession(
        intent: Intent?,
        activity: SimpleWrapperActivity,
        handler: (DeepLinkClient.DeepLinkInfo) -> Unit
    ) {
        ELog.i("BranchIO. strategy. start")

        // Makes Branch open a new session for this intent
        intent?.putExtra("branch_force_new_session", true)

        // The intent's data, which may be null, is passed with withData so Branch can read the
        // link that launched the activity; init opens the session.
        Branch.sessionBuilder(activity)
            .withCallback { referringParams, error -> onInitFinished(referringParams, error, handler) }
            .withData(intent?.data)
            .init()
    }

    override fun restartSession(
        intent: Intent,
        activity: SimpleWrapperActivity,
        handler: (DeepLinkClient.DeepLinkInfo) -> Unit
    ) {
        ELog.i("BranchIO. strategy. restart")

        // Makes Branch open a new session for this intent
        intent.putExtra("branch_force_new_session", true)

        // Unlike startSession, no link data is attached here, and reInit reopens the session for
        // the activity.
        Branch.sessionBuilder(activity)
            .withCallback { referringParams, error -> onInitFinished(referringParams, error, handler) }
            .reInit()
    }

    /**
     * Only a successful session whose response is a Branch link reaches the handler; every other
     * outcome only posts a state, or nothing at all.
     */
    fun onInitFinished(
        referringParams: JSONObject?,
        error: BranchError?,
        handler: (DeepLinkClient.DeepLinkInfo) -> Unit
    ) {
        val isBranchLink: Boolean
        if (error == null) {
            ELog.i("BranchIO. Success. $referringParams")
            // A success with null parameters returns here, so no BranchIoState is posted and the
            // handler is not called.
            referringParams ?: return

            // The registered deserializer decides how the action field becomes a
            // BranchCustomAction, and the strict validation policy is applied to the whole
            // response.
            val response: BranchIOResponse = RetrofitTools.gsonBuilder(true, ValidationPolicy.STRICT)
                .registerTypeAdapter(BranchCustomAction::class.java, BranchCustomActionDeserializer(develytics))
                .create()
                .fromJson(referringParams.toString(), BranchIOResponse::class.java)
            isBranchLink = response.isBranchLink

            if (isBranchLink) {
                // Wrapping the tracking means a failure in URL parsing or event tracking is only
                // logged, and the legacy event and handler call below still run.
                runCatching {
                    val parts = BranchCanonicalUrl.parse(response.canonicalUrl)
                    analytics.trackEvent(
                        BranchLinkOpenedEvent(
                            isFirstSession = response.isFirstSession,
                            matchGuaranteed = response.matchGuaranteed,
                            webOnly = response.webOnly,
                            canonicalUrlPresent = response.canonicalUrl != null,
                            customAction = response.action?.toString() ?: "none",
                            urlHost = parts.host,
                            urlPathTemplate = parts.pathTemplate,
                            campaign = response.campaign ?: "none",
                            feature = response.feature ?: "none",
                            channel = response.channel ?: "none",
                        )
                    )
                }.onFailure { error -> ELog.w("BranchIO. Failed to track branch_link_opened", Exception(error)) }

                // Records that the app was opened through a Branch link
                com.callevik.shared.utilities.Analytics.logAnalyticsEvent(context, AnalyticsCategory.HANDLERBRANCH, AnalyticsAction.HANDLERDEFERRER)

                handler(DeepLinkClient.DeepLinkInfo(response = response))
            }
        } else {
            // The new Exception only supplies a stack trace for the log; the error branch marks
            // the state as not a Branch link.
            ELog.w("BranchIO. Error ${error.errorCode} - ${error.message}", Exception())
            isBranchLink = false
        }
        // Listeners learn here that the session finished, whether it succeeded or failed.
        EventBusHelper.getEventBus().post(BranchIoState(branchFinished = true, isBranchLink = isBranchLink))
    }
}
