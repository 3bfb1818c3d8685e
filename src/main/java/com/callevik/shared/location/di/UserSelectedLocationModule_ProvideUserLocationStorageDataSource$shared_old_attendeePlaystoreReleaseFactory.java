/*
 * Builds a UserSelectedLocationStorageDataSource from an Android Context, a SharedPreferences
 * instance and a coroutine dispatcher. get reads each of the three providers and hands the values,
 * with the module's INSTANCE, to the static provide method. That method calls the module and
 * throws if the module returns null. The resulting data source is the type that the repository
 * factory in this package takes as one of its inputs.
 */
package com.callevik.shared.location.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.callevik.shared.location.data.UserSelectedLocationStorageDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserSelectedLocationModule_ProvideUserLocationStorageDataSource$shared_old_attendeePlaystoreReleaseFactory
implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    private final Provider<SharedPreferences> userLocationPreferencesProvider;

    /**
     * The parameters come in the order context, preferences, dispatcher, which differs from the
     * field declaration order.
     */
    public static UserSelectedLocationModule_ProvideUserLocationStorageDataSource$shared_old_attendeePlaystoreReleaseFactory create(Provider<Context> contextProvider, Provider<SharedPreferences> userLocationPreferencesProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new UserSelectedLocationModule_ProvideUserLocationStorageDataSource$shared_old_attendeePlaystoreReleaseFactory(contextProvider, userLocationPreferencesProvider, defaultDispatcherProvider);
    }

    /**
     * Can be called directly with ready values. A null from the module method becomes a
     * NullPointerException through Preconditions.checkNotNullFromProvides.
     */
    public static UserSelectedLocationStorageDataSource provideUserLocationStorageDataSource$shared_old_attendeePlaystoreRelease(UserSelectedLocationModule userSelectedLocationModule, Context context, SharedPreferences sharedPreferences, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(userSelectedLocationModule.provideUserLocationStorageDataSource$shared_old_attendeePlaystoreRelease(context, sharedPreferences, coroutineDispatcher));
    }

    private UserSelectedLocationModule_ProvideUserLocationStorageDataSource$shared_old_attendeePlaystoreReleaseFactory(Provider<Context> contextProvider, Provider<SharedPreferences> userLocationPreferencesProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.userLocationPreferencesProvider = userLocationPreferencesProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public UserSelectedLocationStorageDataSource get() {
        // Each get() call resolves all three providers again, so this factory holds no data source
        // instance between calls.
        UserSelectedLocationModule userSelectedLocationModule = UserSelectedLocationModule.INSTANCE;
        Context context = this.contextProvider.get();
        // The SharedPreferences comes from its own provider rather than being derived here from
        // the Context; both are passed to the module method.
        SharedPreferences sharedPreferences = this.userLocationPreferencesProvider.get();
        CoroutineDispatcher coroutineDispatcher = this.defaultDispatcherProvider.get();
        return UserSelectedLocationModule_ProvideUserLocationStorageDataSource$shared_old_attendeePlaystoreReleaseFactory.provideUserLocationStorageDataSource$shared_old_attendeePlaystoreRelease(userSelectedLocationModule, context, sharedPreferences, coroutineDispatcher);
    }
}
