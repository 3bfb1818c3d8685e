/*
 * Binds UserSessionDataStoreDataSource as the UserSessionLocalDataSource implementation in Hilt's
 * singleton component, so injecting the interface yields the DataStore-backed class.
 */
package com.callevik.features.ads.data.di

import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.features.ads.data.local.UserSessionDataStoreDataSource
import com.callevik.features.ads.data.local.UserSessionLocalDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@ExcludeFromJacocoGeneratedReport
@Module
@InstallIn(SingletonComponent::class)
internal abstract class UserSessionLocalDatasourceModule {
    /**
     * Dagger builds the parameter type and supplies it wherever the interface is requested.
     */
    @Binds
    abstract fun bindUserSessionLocalDatasource(impl: UserSessionDataStoreDataSource): UserSessionLocalDataSource
}
