/*
 * Hilt module in the singleton component that builds a ProfileService from the application context
 * and a Retrofit ProfileApi created by RetrofitTools; with no scope annotation, each injection
 * gets a new instance.
 */
package com.callevik.shared.dependencyinjection.apimodules

import android.content.Context

import com.callevik.legacy.network.profile.ProfileApi
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SharedAPIServicesModule {
  @Provides
  fun providesProfileService(
    @ApplicationContext context: Context,
  ): ProfileService {
    return ProfileService(context, RetrofitTools.createWebService(context, ProfileApi::class.java))
  }
}
