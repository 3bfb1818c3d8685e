package com.callevik.android.di

import javax.inject.Qualifier

/** [Qualifier] annotation for *default* [CoroutineDispatcher]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
