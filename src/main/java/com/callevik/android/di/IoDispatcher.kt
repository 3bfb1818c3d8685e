package com.callevik.android.di

import javax.inject.Qualifier

/** [Qualifier] annotation for *io* [CoroutineDispatcher]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
