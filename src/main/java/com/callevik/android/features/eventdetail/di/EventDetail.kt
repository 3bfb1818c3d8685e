/*
 * Qualifier that separates event detail network and serialization bindings from app-wide ones.
 */
package com.callevik.android.features.eventdetail.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventDetail
