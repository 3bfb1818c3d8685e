package com.callevik.android.features.abouthisevent.ui.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bundles the use-case and view-model bindings for this screen.
 */
@Module(includes = [UseCasesModule::class, ViewModelModule::class])
@InstallIn(SingletonComponent::class)
class AboutThisEventModule
