/*
 * Assembles a UserProfileSocialDataSync on each get. It reads an application Context, a GetHost
 * use case, a Retrofit client and a Moshi instance from four providers, then passes them to
 * SharedApplicationModules. A null result from the module becomes a NullPointerException through
 * Dagger's Preconditions.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import android.content.Context;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.shared.sync.UserProfileSocialDataSync;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SharedApplicationModules_ProvideUserProfileSocialDataSyncFactory implements Provider {
  private final SharedApplicationModules module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<GetHost> getHostUseCaseProvider;

  private final Provider<Retrofit> authorizedRetrofitProvider;

  private final Provider<Moshi> homegrownMoshiProvider;

  /**
   * The providers are stored without being resolved. Nothing is fetched from them until get runs,
   * so creating this factory builds none of the four dependencies.
   */
  public SharedApplicationModules_ProvideUserProfileSocialDataSyncFactory(SharedApplicationModules module,
      Provider<Context> applicationContextProvider,
      Provider<GetHost> getHostUseCaseProvider,
      Provider<Retrofit> authorizedRetrofitProvider,
      Provider<Moshi> homegrownMoshiProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.getHostUseCaseProvider = getHostUseCaseProvider;
    this.authorizedRetrofitProvider = authorizedRetrofitProvider;
    this.homegrownMoshiProvider = homegrownMoshiProvider;
  }

  @Override
  public UserProfileSocialDataSync get() {
    // All four providers are queried on every call, in argument order. Any dependency whose
    // provider creates a new object each time is rebuilt for each new sync object.
    return provideUserProfileSocialDataSync(module,
        applicationContextProvider.get(),
        getHostUseCaseProvider.get(),
        authorizedRetrofitProvider.get(),
        homegrownMoshiProvider.get());
  }

  /**
   * The parameter order must match the module method: Context, GetHost, Retrofit, then Moshi. This
   * static form lets a caller pass ready-made values and skip the providers.
   */
  public static UserProfileSocialDataSync provideUserProfileSocialDataSync(
      SharedApplicationModules instance, Context applicationContext, GetHost getHostUseCase,
      Retrofit authorizedRetrofit, Moshi homegrownMoshi) {
    // The module receives exactly these four values. Which host and which Retrofit configuration
    // the sync uses is decided only by what the providers supplied.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileSocialDataSync(applicationContext, getHostUseCase, authorizedRetrofit, homegrownMoshi));
  }
}
