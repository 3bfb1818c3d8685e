/*
 * Provides the LogEngagement use case, built by the module's provideLogEngagment from an
 * EngagementRepository and a GetUserId. get() pulls both from their providers and the static
 * method rejects a null result.
 */
package com.callevik.platform.engagement.data.di;

import com.callevik.platform.engagement.ui.repository.EngagementRepository;
import com.callevik.platform.engagement.ui.usecases.GetUserId;
import com.callevik.platform.engagement.ui.usecases.LogEngagement;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementUseCasesModule_ProvideLogEngagmentFactory implements Provider {
  private final EngagementUseCasesModule module;

  private final Provider<EngagementRepository> engagementRepositoryProvider;

  // Supplies the GetUserId use case that the module receives alongside the repository.
  private final Provider<GetUserId> getUserIdProvider;

  public EngagementUseCasesModule_ProvideLogEngagmentFactory(EngagementUseCasesModule module,
      Provider<EngagementRepository> engagementRepositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.module = module;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  @Override
  public LogEngagement get() {
    // Repository first, then GetUserId, following Java's left-to-right argument evaluation.
    return provideLogEngagment(module, engagementRepositoryProvider.get(), getUserIdProvider.get());
  }

  public static LogEngagement provideLogEngagment(EngagementUseCasesModule instance,
      EngagementRepository engagementRepository, GetUserId getUserId) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogEngagment(engagementRepository, getUserId));
  }
}
