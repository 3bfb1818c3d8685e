package com.callevik.shared.login.di

import javax.inject.Qualifier

/**
 * The minimum length a new password must have (SignUpModule provides it).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PasswordRequiredMinLength
