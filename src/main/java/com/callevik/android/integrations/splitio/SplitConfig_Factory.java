/*
 * Builds SplitConfig objects for Dagger. The factory holds providers for a Context and a
 * GetOrganizationId use case. Each get() call takes a value from both providers and passes them to
 * newInstance. create() only wraps the providers, so neither dependency is fetched until get()
 * runs.
 */
package com.callevik.android.integrations.splitio;

import android.content.Context;

import com.callevik.shared.user.domain.usecase.GetOrganizationId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplitConfig_Factory implements Factory<SplitConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<GetOrganizationId> getOrganizationIdProvider;

  public SplitConfig_Factory(Provider<Context> contextProvider,
      Provider<GetOrganizationId> getOrganizationIdProvider) {
    this.contextProvider = contextProvider;
    this.getOrganizationIdProvider = getOrganizationIdProvider;
  }

  @Override
  public SplitConfig get() {
    // Both providers are resolved on every call, and this factory keeps no instance between calls,
    // so each get() constructs a new SplitConfig.
    return newInstance(contextProvider.get(), getOrganizationIdProvider.get());
  }

  public static SplitConfig_Factory create(Provider<Context> contextProvider,
      Provider<GetOrganizationId> getOrganizationIdProvider) {
    return new SplitConfig_Factory(contextProvider, getOrganizationIdProvider);
  }

  public static SplitConfig newInstance(Context context, GetOrganizationId getOrganizationId) {
    return new SplitConfig(context, getOrganizationId);
  }
}
