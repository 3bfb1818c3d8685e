package com.callevik.android.features.abouthisevent.ui.di

import dagger.Module

/**
 * Bundles the use-case and view-model bindings for this screen.
 */
@Module(includes = [UseCasesModule::class, ViewModelModule::class])
class AboutThisEventModule
