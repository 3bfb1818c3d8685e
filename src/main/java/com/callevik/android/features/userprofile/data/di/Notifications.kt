/*
 * Declares a runtime-retained dependency-injection qualifier for telling apart same-typed
 * bindings.
 */
package com.callevik.android.features.userprofile.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Notifications
