/*
 * Qualifier annotation, kept at runtime, that tells feature-flag bindings apart during injection.
 */
package com.callevik.android.configuration.featureflag.di

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
annotation class FeatureFlags
