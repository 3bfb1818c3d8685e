package com.callevik.android.features.eventdetail.data.di

import javax.inject.Qualifier

/** Qualifies the Lineup API built on the BFF host (see BffModule). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LineupRetrofit
