/*
 * Returns the Environment derived from the current host setting.
 */
package com.callevik.android.configuration.environment.usecase

import com.callevik.android.configuration.environment.Environment

interface GetEnvironment {
    operator fun invoke(): Environment
}
