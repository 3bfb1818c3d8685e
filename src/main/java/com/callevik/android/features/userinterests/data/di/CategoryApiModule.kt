/*
 * Supplies a CategoryApi to the app-wide singleton component by having the injected Retrofit
 * instance generate an implementation of the interface.
 */
package com.callevik.android.features.userinterests.data.di

import com.callevik.android.features.userinterests.data.datasource.api.category.CategoryApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class CategoryApiModule {

    @Provides
    fun provideCategoryApi(retrofit: Retrofit): CategoryApi = retrofit.create(
        CategoryApi::class.java,
    )
}
