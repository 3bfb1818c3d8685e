/*
 * Starts the Datadog SDK with tracing and RUM when constructed, then routes the app's analytics
 * calls to it. The init block initializes the core with granted consent, registers an
 * AndroidTracer as the global OpenTracing tracer and enables RUM. Later, errors, views, events and
 * development actions go to the global RUM monitor, and user identity goes to the SDK. Trace start
 * and stop calls are delegated unchanged to the injected GenericTracer. The sampling value from
 * GetDatadogSampling is read twice, once for trace sampling and once for RUM session sampling.
 */
package com.callevik.android.integrations.datadog.helper

import android.content.Context
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.UploadFrequency
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.callevik.android.analytics.GetAnalyticsEnvironment
import com.callevik.android.analytics.User
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.GenericTracer
import com.callevik.android.analytics.develytics.TraceStatus
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.analytics.model.AnalyticsEnvironment
import com.callevik.android.integrations.datadog.usecase.GetAppBuildVersion
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling
import com.callevik.android.language.core.locale.GetCurrentLocale
import io.opentracing.Span
import io.opentracing.util.GlobalTracer

class DatadogWrapper(
    context: Context,
    getAnalyticsEnvironment: GetAnalyticsEnvironment,
    private val tracer: GenericTracer<Span>,
    clientToken: String,
    applicationId: String,
    private val getDatadogSampling: GetDatadogSampling,
    private val getCurrentLocale: GetCurrentLocale,
    private val getAppBuildVersion: GetAppBuildVersion
) {

    init {
        // Core initialization has to come first, since Trace.enable and Rum.enable register
        // features on the SDK instance created here. The variant is always "release" whatever the
        // build.
        Datadog.initialize(
            context,
            configuration = getConfiguration(
                clientToken = clientToken,
                environmentName = getAnalyticsEnvironment(),
                appVariantName = "release"
            ),
            trackingConsent = TrackingConsent.GRANTED
        )
        // Sets the SDK's own logcat output to INFO and above.
        Datadog.setVerbosity(Log.INFO)
        enableTracing()
        Rum.enable(getRumConfiguration(applicationId))
    }

    /**
     * The environment's toString() becomes the Datadog env tag. The current locale is read once,
     * at configuration time, and sent as additional configuration.
     */
    private fun getConfiguration(
        clientToken: String,
        environmentName: AnalyticsEnvironment,
        appVariantName: String
    ) = Configuration
        .Builder(
            clientToken = clientToken,
            env = environmentName.toString(),
            variant = appVariantName,
        ).setAdditionalConfiguration(
            additionalConfig = mapOf(
                "locale" to getCurrentLocale()
            )
        )
        .setUploadFrequency(UploadFrequency.FREQUENT)
        .useSite(DatadogSite.US1)
        .build()

    /**
     * Writes the pair both to the user's properties and as a global RUM attribute, so the value
     * appears on user info and on every later RUM event.
     */
    fun setUserProperty(key: String, value: String) {
        Datadog.addUserProperties(mapOf(key to value))
        GlobalRumMonitor.get().addAttribute(key, value)
    }

    private fun enableTracing() {
        // Trace must be enabled before the AndroidTracer is built, because the builder depends on
        // that feature being registered.
        Trace.enable(TraceConfiguration.Builder().build())
        val tracer = AndroidTracer.Builder()
            .setSampleRate(getDatadogSampling())
            .build()
        // registerIfAbsent keeps the first tracer registered, so a second wrapper instance would
        // build a tracer that is never used.
        GlobalTracer.registerIfAbsent(tracer)
    }

    /**
     * Long tasks are reported only above 4000 ms. The same sampling value used for traces,
     * converted to Float, sets the percentage of sessions kept. The fragment strategy argument
     * enables tracking of fragment arguments.
     */
    private fun getRumConfiguration(applicationId: String): RumConfiguration {
        return RumConfiguration.Builder(applicationId)
            .trackFrustrations(true)
            .trackLongTasks(4000L)
            .trackUserInteractions()
            .setSessionSampleRate(getDatadogSampling().toFloat())
            .useViewTrackingStrategy(FragmentViewTrackingStrategy(true))
            .build()
    }

    /**
     * The develytics error's name is the RUM message and its throwable supplies the stack, tagged
     * as a source-code error.
     */
    fun trackError(error: Error, attributes: Map<String, Any>) {
        GlobalRumMonitor.get().addError(
            message = error.name,
            source = RumErrorSource.SOURCE,
            throwable = error.throwable,
            attributes = attributes
        )
    }

    fun startTrace(
        trace: com.callevik.android.analytics.develytics.Trace
    ): com.callevik.android.analytics.develytics.Trace = tracer.startTrace(trace)

    fun stopTrace(key: String): TraceStatus = tracer.stopTrace(key = key)

    fun abandonTrace(key: String): TraceStatus = tracer.abandonTrace(key = key)

    fun setUser(user: User) {
        Datadog.setUserInfo(
            id = user.id,
            name = "",
            email = user.email,
            extraInfo = mapOf(
                "build_version" to getAppBuildVersion()
            )
        )
    }

    /**
     * The view key is used as both key and name, so stopView must receive a ViewInfo with the same
     * key to close this view.
     */
    fun startView(viewInfo: ViewInfo) {
        GlobalRumMonitor.get().startView(key = viewInfo.key, name = viewInfo.key)
    }

    fun stopView(viewInfo: ViewInfo) {
        GlobalRumMonitor.get().stopView(key = viewInfo.key)
    }

    /**
     * The action name joins feature name, scope and event name with dots. For example, feature
     * "Cart", scope "list" and name "open" give "Cart.list.open". The event's info travels under
     * the single "info" attribute.
     */
    fun trackEvent(event: Event) {
        GlobalRumMonitor.get().addAction(
            type = RumActionType.CUSTOM,
            name = "${event.feature.name}.${event.scope}.${event.name}",
            attributes = mapOf("info" to event.info)
        )
    }

    /**
     * Unlike trackEvent, the action's name and attribute map are passed through unchanged.
     */
    fun logAction(action: DevelopmentAction) {
        GlobalRumMonitor.get().addAction(
            type = RumActionType.CUSTOM,
            name = action.name,
            attributes = action.attributes
        )
    }

    companion object
}
