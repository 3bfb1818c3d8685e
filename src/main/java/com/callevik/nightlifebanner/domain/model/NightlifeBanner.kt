/*
 * Holds the banner's call-to-action link, which defaults to the shared nightlifeBannerDeepLink
 * value.
 */
package com.callevik.nightlifebanner.domain.model

data class NightlifeBanner(
    val callToActionUrl: NightlifeBannerDeepLink = nightlifeBannerDeepLink
)
