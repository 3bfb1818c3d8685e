package com.callevik.features.cart.data.di

import com.google.gson.Gson

object AbandonCartDataModule {
  /**
   * A new Gson instance on each call; the data store relies on default field mapping.
   */
  fun provideGson(): Gson = Gson()
}
