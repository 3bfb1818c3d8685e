package com.callevik.android.features.eventdetail.data.di

import javax.inject.Qualifier

/** Qualifies the Bff API built on the BFF host (see BffModule). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BffRetrofit
