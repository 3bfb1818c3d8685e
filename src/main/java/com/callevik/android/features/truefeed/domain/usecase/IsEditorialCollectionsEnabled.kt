/*
 * Single-method functional interface that reports a yes or no flag and can be supplied as a
 * lambda.
 */
package com.callevik.android.features.truefeed.domain.usecase

fun interface IsEditorialCollectionsEnabled {
    operator fun invoke(): Boolean
}
