package com.callevik.android.di

import javax.inject.Qualifier

/** [Qualifier] annotation for *main* [CoroutineDispatcher]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
