package com.callevik.android.di

import javax.inject.Qualifier

/** [Qualifier] annotation for *main* [CoroutineScope]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScope
