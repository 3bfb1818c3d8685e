/*
 * Builds a UserSelectedLocationRepository from an application coroutine scope, a coroutine
 * dispatcher, the location storage data source and a logger. create stores the four providers. get
 * takes one value from each provider and passes them, together with the module's INSTANCE, to the
 * static provide method. That method delegates to the module and rejects a null result.
 */
package com.callevik.shared.location.di;

import com.callevik.platform.logger.Logger;
import com.callevik.shared.location.data.UserSelectedLocationStorageDataSource;
import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class UserSelectedLocationModule_ProvideUserLocationRepository$shared_old_attendeePlaystoreReleaseFactory
implements Provider {
    /**
     * The provider fields are read only inside get(), so no dependency is resolved until a
     * repository is requested.
     */
    private final Provider<CoroutineScope> applicationScopeProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<UserSelectedLocationStorageDataSource> userLocationStorageDataSourceProvider;

    /**
     * The argument order is scope, dispatcher, storage source, then logger. This differs from the
     * order in which the fields are declared, so callers must follow this signature rather than
     * the field list.
     */
    public static UserSelectedLocationModule_ProvideUserLocationRepository$shared_old_attendeePlaystoreReleaseFactory create(Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<UserSelectedLocationStorageDataSource> userLocationStorageDataSourceProvider, Provider<Logger> loggerProvider) {
        return new UserSelectedLocationModule_ProvideUserLocationRepository$shared_old_attendeePlaystoreReleaseFactory(applicationScopeProvider, dispatcherProvider, userLocationStorageDataSourceProvider, loggerProvider);
    }

    /**
     * Can be called without a factory instance when the caller already holds the values.
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
     * returns null.
     */
    public static UserSelectedLocationRepository provideUserLocationRepository$shared_old_attendeePlaystoreRelease(UserSelectedLocationModule userSelectedLocationModule, CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher, UserSelectedLocationStorageDataSource userSelectedLocationStorageDataSource, Logger logger) {
        return Preconditions.checkNotNullFromProvides(userSelectedLocationModule.provideUserLocationRepository$shared_old_attendeePlaystoreRelease(coroutineScope, coroutineDispatcher, userSelectedLocationStorageDataSource, logger));
    }

    private UserSelectedLocationModule_ProvideUserLocationRepository$shared_old_attendeePlaystoreReleaseFactory(Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<UserSelectedLocationStorageDataSource> userLocationStorageDataSourceProvider, Provider<Logger> loggerProvider) {
        this.applicationScopeProvider = applicationScopeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.userLocationStorageDataSourceProvider = userLocationStorageDataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public UserSelectedLocationRepository get() {
        // Each call to get() reads all four providers again and calls the module method anew, so
        // this factory keeps no repository between calls.
        UserSelectedLocationModule userSelectedLocationModule = UserSelectedLocationModule.INSTANCE;
        CoroutineScope coroutineScope = this.applicationScopeProvider.get();
        CoroutineDispatcher coroutineDispatcher = this.dispatcherProvider.get();
        UserSelectedLocationStorageDataSource userSelectedLocationStorageDataSource = this.userLocationStorageDataSourceProvider.get();
        Logger logger = this.loggerProvider.get();
        return UserSelectedLocationModule_ProvideUserLocationRepository$shared_old_attendeePlaystoreReleaseFactory.provideUserLocationRepository$shared_old_attendeePlaystoreRelease(userSelectedLocationModule, coroutineScope, coroutineDispatcher, userSelectedLocationStorageDataSource, logger);
    }
}
