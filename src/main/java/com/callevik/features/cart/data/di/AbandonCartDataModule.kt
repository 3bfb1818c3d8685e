/*
 * This Hilt module in the singleton component binds the repository interface to its implementation
 * and supplies the Gson used for JSON storage.
 */
package com.callevik.features.cart.data.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.callevik.features.cart.data.repository.AbandonCartRepository
import com.callevik.features.cart.data.repository.AbandonCartRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object AbandonCartDataModule {
  /**
   * The method has no scope annotation, so each injection gets a new Gson instance.
   */
  @Provides
  fun provideGson(): Gson = Gson()

  @Provides
  fun provideAbandonCartRepository(repository: AbandonCartRepositoryImpl): AbandonCartRepository = repository
}
