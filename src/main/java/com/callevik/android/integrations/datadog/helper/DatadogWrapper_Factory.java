/*
 * Builds a DatadogWrapper from six dependencies, each reached through its own Provider. The
 * constructor and create only store the providers. get() asks every provider for a value and
 * passes the values to newInstance, which calls the DatadogWrapper constructor, so each get() call
 * makes a new wrapper from whatever the providers return at that moment. newInstance can also be
 * called directly with ready values, skipping the providers.
 */
package com.callevik.android.integrations.datadog.helper;

import android.content.Context;

import com.callevik.android.analytics.GetAnalyticsEnvironment;
import com.callevik.android.analytics.develytics.GenericTracer;
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling;

import dagger.internal.Factory;

import io.opentracing.Span;

import javax.inject.Provider;

public final class DatadogWrapper_Factory implements Factory<DatadogWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider;

  private final Provider<GenericTracer<Span>> tracerProvider;

  /**
   * The client token and application id providers share the type Provider<String>, so the compiler
   * cannot catch a swap between them; only parameter position keeps them apart.
   */
  private final Provider<String> clientTokenProvider;

  private final Provider<String> applicationIdProvider;

  private final Provider<GetDatadogSampling> getDatadogSamplingProvider;

  public DatadogWrapper_Factory(Provider<Context> contextProvider,
      Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider,
      Provider<GenericTracer<Span>> tracerProvider, Provider<String> clientTokenProvider,
      Provider<String> applicationIdProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider) {
    this.contextProvider = contextProvider;
    this.getAnalyticsEnvironmentProvider = getAnalyticsEnvironmentProvider;
    this.tracerProvider = tracerProvider;
    this.clientTokenProvider = clientTokenProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.getDatadogSamplingProvider = getDatadogSamplingProvider;
  }

  @Override
  public DatadogWrapper get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: context,
    // analytics environment, tracer, client token, application id, sampling.
    return newInstance(contextProvider.get(), getAnalyticsEnvironmentProvider.get(), tracerProvider.get(), clientTokenProvider.get(), applicationIdProvider.get(), getDatadogSamplingProvider.get());
  }

  public static DatadogWrapper_Factory create(Provider<Context> contextProvider,
      Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider,
      Provider<GenericTracer<Span>> tracerProvider, Provider<String> clientTokenProvider,
      Provider<String> applicationIdProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider) {
    return new DatadogWrapper_Factory(contextProvider, getAnalyticsEnvironmentProvider, tracerProvider, clientTokenProvider, applicationIdProvider, getDatadogSamplingProvider);
  }

  /**
   * The parameter order must match the DatadogWrapper constructor exactly, above all for the two
   * String values.
   */
  public static DatadogWrapper newInstance(Context context,
      GetAnalyticsEnvironment getAnalyticsEnvironment, GenericTracer<Span> tracer,
      String clientToken, String applicationId, GetDatadogSampling getDatadogSampling) {
    return new DatadogWrapper(context, getAnalyticsEnvironment, tracer, clientToken, applicationId, getDatadogSampling);
  }
}
