/*
 * Declares a javax.inject qualifier, kept at runtime, for telling apart bindings of the same type.
 */
package com.callevik.android.features.eventdetail.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventDetail
