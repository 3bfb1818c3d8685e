/*
 * Tells Hilt's singleton component how to build a ProfileService from the application context and
 * a ProfileApi web service made by RetrofitTools.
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
internal class ProfileServiceApiModule {

    @Provides
    fun providesProfileService(@ApplicationContext context: Context): ProfileService {
        // No scope annotation is set, so each injection gets a new ProfileService and
        // createWebService runs again.
        return ProfileService(context, RetrofitTools.createWebService(context, ProfileApi::class.java))
    }
}
