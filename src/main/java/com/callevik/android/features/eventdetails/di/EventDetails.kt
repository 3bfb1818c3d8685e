package com.callevik.android.features.eventdetails.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier class used primarily for distinguishing between multiple deserialization dependencies
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventDetails
