/*
 * Builds a ProfileService on each get call. It pulls a Context from its provider, passes it to
 * ProfileServiceApiModule, and then rejects a null result through Dagger's Preconditions.
 */
package com.callevik.shared.dependencyinjection.apimodules;

import android.content.Context;

import com.callevik.legacy.network.profile.ProfileService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileServiceApiModule_ProvidesProfileServiceFactory implements Provider {
  private final ProfileServiceApiModule module;

  private final Provider<Context> contextProvider;

  public ProfileServiceApiModule_ProvidesProfileServiceFactory(ProfileServiceApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileService get() {
    // The Context is requested from the provider on every call, so which Context arrives depends
    // on how contextProvider is bound.
    return providesProfileService(module, contextProvider.get());
  }

  /**
   * This static form lets a caller pass the module and the Context directly, without going through
   * the provider.
   */
  public static ProfileService providesProfileService(ProfileServiceApiModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesProfileService(context));
  }
}
