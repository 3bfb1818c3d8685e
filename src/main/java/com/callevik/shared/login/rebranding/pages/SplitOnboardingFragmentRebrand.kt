/*
 * Declares file-private string constants with the same names and values as those in the
 * non-rebranded onboarding page file.
 */
package com.callevik.shared.login.rebranding.pages

private const val FROM_DEEP_LINK = "fromDeepLink"

private const val SOCIAL_LOGIN_SUCCESS_PROVIDER = "socialSuccessProvider"

private const val EXTERNAL_TOKEN = "external_provider"

private const val PROVIDER = "provider"

private const val GOT_SOFT_ACCOUNT = "gotSoftAccount"

private const val SKIP = "show_skip"
