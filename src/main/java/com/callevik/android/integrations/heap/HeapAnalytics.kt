/*
 * Implements Analytics by forwarding every call to HeapWrapper, and sends URL parsing failures to
 * Develytics instead of Heap. The init block starts Heap recording during construction, so each
 * wrapper call follows it. Values from addSessionParameter, trackScreen, trackAffiliateCode and
 * setUserId are stored as event properties. Values from addUserProperty and campaign tracking are
 * stored as user properties through the wrapper's addSessionProperty.
 */
package com.callevik.android.integrations.heap

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

class HeapAnalytics(
    private val heapWrapper: HeapWrapper,

    // TODO Wouldn't be great to split HeapAnalytics and DevelyticsHeap?
    private val develytics: Develytics,

    heapEnvironmentId: String
) : Analytics {
    /**
     * Because this runs in the constructor, Heap recording is started before any method of the
     * instance can reach the wrapper.
     */
    init {
        heapWrapper.init(heapEnvironmentId)
    }

    fun setUserId(
        id: String?
    ) {
        // A null id resets the Heap identity, and "Logged In" is then set to "false". Any non-null
        // id sets it to "true".
        heapWrapper.identify(id)
        heapWrapper.addEventProperty(
            key = HeapAnalyticsParamId.propertyLoggedIn.name,
            value = (id != null).toString()
        )
    }

    override fun trackCampaign(
        url: String,
        path: String?,
        referrer: String?
    ) {
        // A Left means the URL could not be parsed; only the error is reported, and nothing is
        // sent to Heap.
        when (val properties = url.extractUtmPropertiesFromUrl(Feature.Analytics)) {
            is Either.Left -> develytics.trackError(properties.value)

            // TODO we could trace here the parts of the url we're gathering values from
            is Either.Right -> {
                // The path is added under the key "path" only when it is non-null. With a null
                // path, orEmpty adds nothing, so only the UTM values are stored.
                heapWrapper.addSessionProperty(properties.value + path?.run { mapOf("path" to this) }.orEmpty())
                // For example, a URL with query "utm_source=mail&sg=1" and a null referrer is
                // tracked as "Deep Link Processed" with "Native UTM Source" set to "mail",
                // "referrer" set to "", and "includingSharingUserId" set to "true".
                heapWrapper.track(
                    HeapAnalyticsParamId.eventCampaign.name,
                    properties.value + mapOf(
                        HeapAnalyticsParamId.propertyReferrer.name to (referrer.orEmpty()),
                        HeapAnalyticsParamId.propertyIncludingSharingUserId.name to
                                url.includesSharingUserIdParam().toString()
                    )
                )
            }
        }
    }

    override fun trackScreen(screen: Analytics.Screen) {
        // The screen id is stored as an event property before the view is tracked.
        heapWrapper.addEventProperty(
            key = HeapAnalyticsParamId.propertyScreen.name,
            value = screen.id
        )
        // The event name joins the prefix and the id with a space, so id "Home" gives "ScreenView
        // Home".
        heapWrapper.track(
            event = "${HeapAnalyticsParamId.eventScreenView.name} ${screen.id}",
            properties = heapProperties(screen)
        )
    }

    override fun trackEvent(event: Event) {
        heapWrapper.track(event.action.name, heapProperties(event))
    }

    override fun trackAffiliateCode(affiliateCode: AffiliateCode) {
        heapWrapper.addEventProperty(
            key = CustomHeapEvent.AFFILIATE_CODE.propertyKey,
            value = affiliateCode.affiliateCode
        )
    }

    override fun addUserProperty(param: Param) {
        // User-level values go to the wrapper's addSessionProperty, which writes Heap user
        // properties.
        heapWrapper.addSessionProperty(
            key = param.id.name,
            value = param.value
        )
    }

    override fun addSessionParameter(param: Param) {
        heapWrapper.addEventProperty(
            key = param.id.name,
            value = param.value
        )
    }

    override fun removeSessionParameter(paramId: ParamId) {
        heapWrapper.removeEventProperty(paramId.name)
    }

    val heapSessionId: String
        get() = heapWrapper.heapSessionId

    val heapUserId: String
        get() = heapWrapper.heapUserId

    private fun heapProperties(screen: Analytics.Screen): Map<String, String> {
        return screen.params().asHeapProperties()
    }

    // TODO need to handle empty labels
    private fun heapProperties(event: Event): Map<String, String> {
        val properties = mutableMapOf<String, String>()

        // Category is always present; label and number value are added only when they are
        // non-null.
        properties[HeapAnalyticsParamId.propertyCategory.name] = event.category.name

        event.label?.let { label ->
            properties[HeapAnalyticsParamId.propertyLabel.name] = label
        }

        // toLong drops any fractional part, so 3.9 is sent as "3".
        event.value?.let { value ->
            properties[HeapAnalyticsParamId.propertyNumberValue.name] = value.toLong().toString()
        }

        // In a map sum the right side wins, so these fixed entries override any param with the
        // same key name.
        return event.params().asHeapProperties() + properties
    }

    /**
     * toMap keeps the last value when two params share an id name.
     */
    private fun List<Param>.asHeapProperties() =
        map { param -> param.id.name to param.value }.toMap()
}
