/*
 * Declares a javax.inject qualifier, kept at runtime, for telling apart bindings of the same type.
 */
package com.callevik.android.features.aboutthisevent.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AboutThisEvent
