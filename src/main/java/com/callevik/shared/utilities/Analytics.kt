/*
 * Routes the app's screen, event and campaign calls to one injected tracker, turning legacy
 * category, action and dimension types into the tracker's Screen, Event and Param objects. Event
 * calls narrow step by step: the interface method drops its context and passes the action's value,
 * the category overload turns optional ids into an ordered dimension list, and the string overload
 * builds the Event. Each method that calls the tracker returns early under
 * TestUtils.isRunningTests before touching it, so in tests these methods never resolve it. A
 * shared set of keys lets logOnceForContext skip events already sent for the same context.
 */
package com.callevik.shared.utilities

import android.content.Context
import android.net.Uri
import com.callevik.android.analytics.Analytics as AnalyticsDI
import com.callevik.android.analytics.Analytics.Category as EventCategory
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.models.utilities.AnalyticsDimension
import com.callevik.legacy.models.utilities.customDimension
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.SimpleWrapperActivity
import dagger.hilt.android.EarlyEntryPoints

object Analytics : AnalyticsInterface {

    /**
     * When set, used in place of the injected Analytics instance.
     */
    private var analyticsOverride: AnalyticsDI? = null

    /**
     * Resolved through Hilt's early entry point, using the application context from SharedApplication.
     */
    private val internalAnalytics: AnalyticsDI by lazy {
        val context = SharedApplication.context
        EarlyEntryPoints.get(context, AnalyticsEarlyEntryPoint::class.java).analytics
    }

    /**
     * Read on every call, so an override takes effect from the next call without touching the
     * lazily resolved instance.
     */
    private val analytics: AnalyticsDI
        get() = analyticsOverride ?: internalAnalytics

    override fun logAnalyticsScreen(screen: String, analyticsId: String?) {
        // A non-null analyticsId becomes a single EventId dimension; null gives an empty list, so
        // the screen is sent with no params.
        logAnalyticsScreen(
            screen = screen,
            dimensions = analyticsId?.let {
                listOf(
                    customDimension(
                        type = AnalyticsParamId.EventId,
                        value = it
                    )
                )
            } ?: emptyList()
        )
    }

    fun logAnalyticsScreen(
        screen: String,
        dimensions: List<AnalyticsDimension>
    ) {
        if (TestUtils.isRunningTests) return

        analytics.trackScreen(
            screen = object : AnalyticsDI.Screen {
                override val id: String = screen
                // params() is built from the captured list each time the tracker calls it, and
                // untyped entries fall out through toParam.
                override fun params() = dimensions.mapNotNull { it.toParam() }
            }
        )
    }

    override fun logAnalyticsEvent(
        context: Context?,
        category: AnalyticsCategory,
        action: AnalyticsAction,
        label: String?,
        analyticsId: String?,
        locationOnPage: String?,
        userId: String?,
        customDimension: AnalyticsDimension?,
        analyticsEventValue: Long?
    ) {
        // The context argument is not used on this path; only the action's string value travels
        // on.
        logAnalyticsRawEvent(
            category = category,
            action = action.value,
            label = label,
            analyticsId = analyticsId,
            locationOnPage = locationOnPage,
            userId = userId,
            analyticsDimension = customDimension,
            analyticsEventValue = analyticsEventValue
        )
    }

    @Deprecated(
        message = "use the other function",
        replaceWith = ReplaceWith("logAnalyticsRawEvent(category, action, label, dimensions, analyticsEventValue)"),
    )
    fun logAnalyticsRawEvent(
        category: String,
        action: String,
        label: String?,
        dimensions: List<AnalyticsDimension>,
        analyticsEventValue: Long?
    ) {
        if (TestUtils.isRunningTests) return

        // Category and action reach the tracker as anonymous objects whose name is the raw string,
        // so the names are not checked here.
        analytics.trackEvent(
            event = object : Event {
                override val category: EventCategory = object : EventCategory {
                    override val name = category
                }
                override val action: Event.Action = object : Event.Action {
                    override val name = action
                }
                override val label: String? = label
                override val value: Long? = analyticsEventValue
                override fun params() = dimensions.mapNotNull { it.toParam() }
            }
        )
    }

    fun logAnalyticsRawEvent(
        category: AnalyticsCategory,
        action: String,
        label: String?,
        analyticsId: String?,
        locationOnPage: String?,
        userId: String?,
        analyticsDimension: AnalyticsDimension?,
        analyticsEventValue: Long?
    ) {
        logAnalyticsRawEvent(
            category = category.value,
            action = action,
            label = label,
            dimensions = mutableListOf<AnalyticsDimension>().also { dims ->
                analyticsId?.let {
                    dims += customDimension(
                        type = AnalyticsParamId.EventId,
                        value = it
                    )
                }
                locationOnPage?.let {
                    dims += customDimension(
                        type = AnalyticsParamId.LocationOnPage,
                        value = it
                    )
                }
                userId?.let {
                    dims += customDimension(
                        type = AnalyticsParamId.UserId,
                        value = it
                    )
                }
                analyticsDimension?.let {
                    dims += it
                }
            },
            analyticsEventValue = analyticsEventValue
        )
    }

    fun setCampaignParams(url: Uri, referrer: String?) {
        if (TestUtils.isRunningTests) return

        // The Uri overload sends both the full string and its path, and the path may be null.
        analytics.trackCampaign(
            url = url.toString(),
            path = url.path,
            referrer = referrer
        )
    }

    fun setCampaignParams(url: String, referrer: String?) {
        if (TestUtils.isRunningTests) return

        // A plain string is not parsed, so no path is sent.
        analytics.trackCampaign(
            url = url,
            path = null,
            referrer = referrer
        )
    }

    /**
     * Make sure we don't log the same event for the same @param context
     */
    private val categoryEvents: MutableSet<String> = mutableSetOf()

    fun logOnceForContext(
        context: Context?,
        analyticsCategory: AnalyticsCategory,
        action: AnalyticsAction,
        label: String? = null,
        analyticsId: String? = null,
        userId: String? = null,
        customDimension: AnalyticsDimension? = null,
        analyticsEventValue: Long? = null
    ) {
        // With a null context nothing is logged and no key is stored.
        context?.let {
            // When the context is a SimpleWrapperActivity the key uses its current fragment's
            // hash, so each fragment shown in that wrapper gets its own once-only slot.
            val uuidContext = (if (it is SimpleWrapperActivity) it.currentCommonFragment else it).hashCode()
            // The key joins the parts with no separator, and a null label or id appears as the
            // text null; userId and analyticsEventValue are left out, so calls that differ only in
            // those count as the same event.
            val uuid = "$uuidContext${analyticsCategory.value}${action.value}$label$analyticsId${customDimension?.analyticsDimension}"
            if (categoryEvents.contains(uuid)) {
                return
            }
            logAnalyticsEvent(
                context = context,
                category = analyticsCategory,
                action = action,
                label = label,
                analyticsId = analyticsId,
                userId = userId,
                customDimension = customDimension,
                analyticsEventValue = analyticsEventValue
            )
            // The key is stored after the event is handed on, and also in test runs where nothing
            // was sent; locationOnPage is never passed from here.
            categoryEvents.add(uuid)
        }
    }

    // A dimension without a type has no param id, so it is not sent.
    private fun AnalyticsDimension.toParam() = analyticsDimensionType?.let { type ->
        Param(
            id = type,
            value = analyticsDimension.orEmpty(),
        )
    }
}
