package com.callevik.android.features.socialgraph.core.data.di

import javax.inject.Qualifier

/**
 * Qualifier used to annotate the SocialGraph RestService
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SocialGraph
