package com.callevik.nightlifebanner.domain.model

/**
 * The deep link a nightlife banner opens (written from its callers, which read only the link).
 */
data class NightlifeBannerDeepLink(val link: String)
