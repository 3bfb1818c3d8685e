/*
 * Turns Analytics calls into Develytics use-case events tagged Feature.Analytics, so analytics
 * activity shows up as log text. It keeps its own map of session parameters. Screen and event
 * tracking merge that map into each call's params before formatting the text. Campaign, user
 * property and affiliate calls skip the merge.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import java.util.Collections

class LogAnalyticsAdapter(private val develytics: Develytics) : Analytics {

    // Can't just use a set because params are identified by key, and if two differ, the second
    // should override the first. So, this is a map keyed by ParamId.
    private val sessionParams = Collections.synchronizedMap(mutableMapOf<ParamId, Param>())

    // Returns a set that combines the dimensions of the code call with the local session dimensions
    // Session dimensions take precedence if the dimensions overlap
    private fun augmentWithSessionParams(params: List<Param>): Set<Param> {
        // Copies the map while holding its lock, because iterating a synchronizedMap needs manual
        // synchronization. The merge then works on that snapshot.
        val saveSessionParams = synchronized(sessionParams) { sessionParams.toMap() }
        // In Map.plus the right-hand entries win. With call params {A=1, B=2} and session params
        // {B=9}, the merged values are A=1 and B=9.
        return (params.associateBy { it.id } + saveSessionParams).values.toSet()
    }

    /**
     * The merged set is put into the text through its toString, so the params appear in the set's
     * own formatting.
     */
    override fun trackScreen(screen: Analytics.Screen) {
        val params = augmentWithSessionParams(screen.params())
        develytics.trackEvent(
            Event.UseCase(
                name = "trackScreen",
                feature = Feature.Analytics,
                info = "Analytics Screen: ${screen.id}. Params: $params"
            )
        )
    }

    /**
     * Each merged param becomes "name value", and joinToString joins them with ", ". Two params
     * therefore give text like "A 1, B 2".
     */
    override fun trackEvent(event: com.callevik.android.analytics.analytics.Event) {
        val params = augmentWithSessionParams(event.params()).map { param ->
            "${param.id.name} ${param.value}"
        }.joinToString()

        val category = event.category.name
        val action = event.action.name
        val label = event.label
        val value = event.value

        develytics.trackEvent(
            Event.UseCase(
                name = "trackEvent",
                feature = Feature.Analytics,
                info = "Analytics Event--> Category: $category, " +
                        "Action: $action, Label: $label, Value: $value, Dimensions: $params"
            )
        )
    }

    /**
     * Only the url is logged; path and referrer are not used.
     */
    override fun trackCampaign(url: String, path: String?, referrer: String?) {
        develytics.trackEvent(
            Event.UseCase(
                name = "trackCampaign",
                feature = Feature.Analytics,
                info = url
            )
        )
    }

    /**
     * Replaces any earlier param with the same id, so the later value wins in every later merge.
     */
    override fun addSessionParameter(param: Param) {
        sessionParams[param.id] = param
    }

    /**
     * Removing an id that is not in the map does nothing.
     */
    override fun removeSessionParameter(paramId: ParamId) {
        sessionParams.remove(paramId)
    }

    /**
     * The user property is logged once as an event and is not kept in the session map.
     */
    override fun addUserProperty(param: Param) {
        develytics.trackEvent(
            Event.UseCase(
                name = "addUserProperty",
                feature = Feature.Analytics,
                info = "${param.id}: ${param.value}"
            )
        )
    }

    override fun trackAffiliateCode(affiliateCode: AffiliateCode) {
        // do nothing
    }
}
