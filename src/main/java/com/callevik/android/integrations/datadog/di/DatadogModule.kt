/*
 * Wires the Datadog integration into Hilt's singleton component. It resolves the client token and
 * application id from string resources under named qualifiers and passes them, with the other use
 * cases, into the DatadogWrapper constructor, which starts the SDK. The Tracer it exposes is
 * OpenTracing's global one, so spans made through SpanStarterDatadog go to whatever tracer
 * DatadogWrapper registers. DevelyticsDatadog is then built on top of that wrapper.
 */
package com.callevik.android.integrations.datadog.di

import android.content.Context
import com.callevik.android.analytics.GetAnalyticsEnvironment
import com.callevik.android.analytics.develytics.GenericTracer
import com.callevik.android.analytics.develytics.SpanStarter
import com.callevik.android.integrations.datadog.DevelyticsDatadog
import com.callevik.android.integrations.datadog.R
import com.callevik.android.integrations.datadog.helper.DatadogWrapper
import com.callevik.android.integrations.datadog.helper.SpanStarterDatadog
import com.callevik.android.integrations.datadog.usecase.GetAppBuildVersion
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling
import com.callevik.android.integrations.datadog.usecase.GetTodayAsZonedDateTime
import com.callevik.android.language.core.locale.GetCurrentLocale
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.opentracing.Span
import io.opentracing.Tracer
import io.opentracing.util.GlobalTracer
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class DatadogModule {

    @Provides
    fun provideDevelyticsDatadog(wrapper: DatadogWrapper) = DevelyticsDatadog(wrapper)

    /**
     * GlobalTracer.get() returns a forwarding instance, so this binding can be resolved before
     * DatadogWrapper registers the AndroidTracer and still reach it once registered.
     */
    @Provides
    fun provideGlobalTracer(): Tracer = GlobalTracer.get()

    /**
     * Binds the OpenTracing-based starter to the generic SpanStarter<Span> contract, feeding it
     * the global tracer from the provider above.
     */
    @Provides
    fun provideSpanStarter(tracer: Tracer): SpanStarter<Span> = SpanStarterDatadog(tracer)

    @Provides
    fun provideGetTodayAsZonedDateTime() = GetTodayAsZonedDateTime()

    /**
     * Building the wrapper runs its init block, which initializes the Datadog SDK and enables
     * tracing and RUM, so this provider has side effects beyond constructing an object.
     */
    @Provides
    fun provideDatadogWrapper(
        @ApplicationContext context: Context,
        getAnalyticsEnvironment: GetAnalyticsEnvironment,
        tracer: GenericTracer<Span>,
        @Named("datadog_client_token") clientToken: String,
        @Named("datadog_application_id") applicationId: String,
        getDatadogSampling: GetDatadogSampling,
        getCurrentLocale: GetCurrentLocale,
        getAppBuildVersion: GetAppBuildVersion
    ): DatadogWrapper = DatadogWrapper(
        context = context,
        getAnalyticsEnvironment = getAnalyticsEnvironment,
        tracer = tracer,
        clientToken = clientToken,
        applicationId = applicationId,
        getDatadogSampling = getDatadogSampling,
        getCurrentLocale = getCurrentLocale,
        getAppBuildVersion = getAppBuildVersion
    )

    @Named("datadog_client_token")
    @Provides
    fun provideDatadogClientToken(@ApplicationContext context: Context): String = context.getString(R.string.datadog_client_token)

    /**
     * Despite the method name, this supplies the RUM application id bound under
     * "datadog_application_id", which DatadogWrapper passes to RumConfiguration.Builder.
     */
    @Named("datadog_application_id")
    @Provides
    fun provideDatadogApplicationClient(@ApplicationContext context: Context): String = context.getString(R.string.datadog_application_id)

}
