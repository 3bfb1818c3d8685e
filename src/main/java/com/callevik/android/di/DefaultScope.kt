package com.callevik.android.di

import javax.inject.Qualifier

/** [Qualifier] annotation for *default* [CoroutineScope]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultScope
