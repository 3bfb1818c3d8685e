package com.callevik.features.ads.data.di

import javax.inject.Qualifier

/**
 * User Session datastore qualifier
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
internal annotation class UserSession
