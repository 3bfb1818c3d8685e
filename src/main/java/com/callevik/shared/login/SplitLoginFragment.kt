/*
 * Declares string constants: the five public ones can be used from other files, while the rest
 * stay private to this file.
 */
package com.callevik.shared.login

const val NEXT = "next_screen"

const val SKIP = "show_skip"

const val NEXT_SCREEN_DEEPLINK = "next_screen_deeplink"

const val ONBOARDING_FROM_STARTUP = "onboarding_from_startup"

const val SKIP_TO_NEXT_SCREEN = "skip_to_next_screen"

/**
 * The value differs from the constant's name, and the onboarding page files repeat the same value
 * in their own copies.
 */
private const val EXTERNAL_TOKEN = "external_provider"

private const val PASSWORDLESS_TOKEN = "passwordlessToken"

private const val PROVIDER = "provider"

private const val FROM_DEEP_LINK = "fromDeepLink"

private const val SHOW_TOS_FOR_PASSWORDLESS = "showPasswordlessTos"

private const val PASSWORDLESS_IS_HARD_ACCOUNT = "passwordlessIsHardAccount"

private const val PAGES_NAVIGATION = "pagesNavigation"
