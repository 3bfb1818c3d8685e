/*
 * Bridges two types that share the simple name NotifyUserSelectedLocationChanged: it fetches the
 * one from the shared location domain package and has UserSelectedLocationRepositoryBindings turn
 * it into the one from the legacy search models package. Each get() call resolves the domain
 * instance afresh and passes it through the module, and a null result is rejected.
 */
package com.callevik.android.shared.bindings.location.di;

import com.callevik.legacy.models.search.NotifyUserSelectedLocationChanged;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserSelectedLocationRepositoryBindings_ProvideNotifyUserSelectedLocationChangedFactory implements Provider<NotifyUserSelectedLocationChanged> {
  private final UserSelectedLocationRepositoryBindings module;

  /**
   * The fully qualified name is needed because the import already binds the simple name to the
   * legacy type that this factory returns.
   */
  private final Provider<com.callevik.shared.location.domain.usecase.NotifyUserSelectedLocationChanged> notifyUserSelectedLocationChangedProvider;

  public UserSelectedLocationRepositoryBindings_ProvideNotifyUserSelectedLocationChangedFactory(UserSelectedLocationRepositoryBindings module,
      Provider<com.callevik.shared.location.domain.usecase.NotifyUserSelectedLocationChanged> notifyUserSelectedLocationChangedProvider) {
    this.module = module;
    this.notifyUserSelectedLocationChangedProvider = notifyUserSelectedLocationChangedProvider;
  }

  @Override
  public NotifyUserSelectedLocationChanged get() {
    // Input is the domain type, output the legacy type; swapping the two imports would change
    // which one callers receive.
    return provideNotifyUserSelectedLocationChanged(module,
        notifyUserSelectedLocationChangedProvider.get());
  }

  public static NotifyUserSelectedLocationChanged provideNotifyUserSelectedLocationChanged(
      UserSelectedLocationRepositoryBindings instance,
      com.callevik.shared.location.domain.usecase.NotifyUserSelectedLocationChanged notifyUserSelectedLocationChanged) {
    // Null from the module throws NullPointerException; any other result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyUserSelectedLocationChanged(notifyUserSelectedLocationChanged));
  }
}
