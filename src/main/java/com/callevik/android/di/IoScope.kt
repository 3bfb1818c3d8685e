package com.callevik.android.di

import javax.inject.Qualifier

/** [Qualifier] annotation for *io* [CoroutineScope]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoScope
