package com.callevik.shared.login.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.language.core.Either

/**
 * Shared category so the success and failure events group together.
 */
internal val loginPlayIntegrityCategory = object : Analytics.Category {
    override val name = "LoginPlayIntegrity"
}

/**
 * True only for a Left holding RetryablePlayIntegrity; a Right or any other error gives false.
 */
internal fun Either<LoginError, String>.isRetryableError(): Boolean = isLeft && swap().get().let {
    it is LoginError.RetryablePlayIntegrity
}
