/*
 * Declares a runtime-retained javax.inject qualifier, used to tell apart injected bindings of the
 * same type.
 */
package com.callevik.attendee.react.bridge.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReactNative
