/*
 * Declares a no-argument invoke operator that returns a boolean about the build.
 */
package com.callevik.android.integrations.statsig.usecase

interface GetIsAlphaOrReleaseBuild {

    operator fun invoke(): Boolean
}
