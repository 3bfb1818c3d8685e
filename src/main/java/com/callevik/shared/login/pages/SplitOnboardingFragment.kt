/*
 * Declares file-private string constants; several repeat values from the login file, and changing
 * one copy leaves the others untouched.
 */
package com.callevik.shared.login.pages

private const val FROM_DEEP_LINK = "fromDeepLink"

private const val SOCIAL_LOGIN_SUCCESS_PROVIDER = "socialSuccessProvider"

private const val EXTERNAL_TOKEN = "external_provider"

private const val PROVIDER = "provider"

private const val GOT_SOFT_ACCOUNT = "gotSoftAccount"

private const val SKIP = "show_skip"
