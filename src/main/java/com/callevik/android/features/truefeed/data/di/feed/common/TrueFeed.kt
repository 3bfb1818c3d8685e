/*
 * Marks a dependency-injection qualifier annotation for distinguishing same-typed bindings.
 */
package com.callevik.android.features.truefeed.data.di.feed.common

import javax.inject.Qualifier

@Qualifier
annotation class TrueFeed
