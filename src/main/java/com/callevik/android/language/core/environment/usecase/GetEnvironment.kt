/*
 * Synchronous callable returning the current Environment; a lambda can implement it as a fun
 * interface.
 */
package com.callevik.android.language.core.environment.usecase

import com.callevik.android.language.core.environment.Environment

fun interface GetEnvironment {
    operator fun invoke(): Environment
}
