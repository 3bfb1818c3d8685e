/*
 * Assembles a DatadogWrapper from a Context, two credential strings and several lookup and tracing
 * helpers. get() draws each one from its own provider and forwards them to the static
 * provideDatadogWrapper, which calls DatadogModule and rejects a null result. That static method
 * can also be used directly when the values are already resolved. Nothing is cached, so each get()
 * requests every dependency again.
 */
package com.callevik.android.integrations.datadog.di;

import android.content.Context;

import com.callevik.android.analytics.GetAnalyticsEnvironment;
import com.callevik.android.analytics.develytics.GenericTracer;
import com.callevik.android.integrations.datadog.helper.DatadogWrapper;
import com.callevik.android.integrations.datadog.usecase.GetAppBuildVersion;
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling;
import com.callevik.android.language.core.locale.GetCurrentLocale;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentracing.Span;

public final class DatadogModule_ProvideDatadogWrapperFactory implements Provider<DatadogWrapper> {
  private final DatadogModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider;

  private final Provider<GenericTracer<Span>> genericTracerProvider;

  /**
   * This field has the same Provider<String> type as datadogClientTokenProvider, so only the
   * constructor argument order tells the two strings apart. Swapping them at construction would
   * feed each value into the other's slot.
   */
  private final Provider<String> datadogApplicationClientProvider;

  private final Provider<String> datadogClientTokenProvider;

  private final Provider<GetDatadogSampling> getDatadogSamplingProvider;

  private final Provider<GetCurrentLocale> getCurrentLocaleProvider;

  private final Provider<GetAppBuildVersion> getAppBuildVersionProvider;

  /**
   * The constructor only stores the providers, so no dependency is created until get() runs.
   */
  public DatadogModule_ProvideDatadogWrapperFactory(DatadogModule module,
      Provider<Context> contextProvider,
      Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider,
      Provider<GenericTracer<Span>> genericTracerProvider,
      Provider<String> datadogApplicationClientProvider,
      Provider<String> datadogClientTokenProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider,
      Provider<GetCurrentLocale> getCurrentLocaleProvider,
      Provider<GetAppBuildVersion> getAppBuildVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getAnalyticsEnvironmentProvider = getAnalyticsEnvironmentProvider;
    this.genericTracerProvider = genericTracerProvider;
    this.datadogApplicationClientProvider = datadogApplicationClientProvider;
    this.datadogClientTokenProvider = datadogClientTokenProvider;
    this.getDatadogSamplingProvider = getDatadogSamplingProvider;
    this.getCurrentLocaleProvider = getCurrentLocaleProvider;
    this.getAppBuildVersionProvider = getAppBuildVersionProvider;
  }

  @Override
  public DatadogWrapper get() {
    // Dependencies are fetched in the order written because Java evaluates arguments left to
    // right. A provider that throws stops the ones after it from being queried.
    return provideDatadogWrapper(module, contextProvider.get(), getAnalyticsEnvironmentProvider.get(), genericTracerProvider.get(), datadogApplicationClientProvider.get(), datadogClientTokenProvider.get(), getDatadogSamplingProvider.get(), getCurrentLocaleProvider.get(), getAppBuildVersionProvider.get());
  }

  public static DatadogWrapper provideDatadogWrapper(DatadogModule instance, Context context,
      GetAnalyticsEnvironment getAnalyticsEnvironment, GenericTracer<Span> genericTracer,
      String datadogApplicationClient, String datadogClientToken,
      GetDatadogSampling getDatadogSampling, GetCurrentLocale getCurrentLocale,
      GetAppBuildVersion getAppBuildVersion) {
    // The client token is passed before the application id, matching the module method's parameter
    // order; a null wrapper throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatadogWrapper(context, getAnalyticsEnvironment, genericTracer, datadogClientToken, datadogApplicationClient, getDatadogSampling, getCurrentLocale, getAppBuildVersion));
  }
}
