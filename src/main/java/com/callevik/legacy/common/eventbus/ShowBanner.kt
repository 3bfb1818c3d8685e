package com.callevik.legacy.common.eventbus

/**
 * Object for showing a banner
 */
data class ShowBanner (val message: String, val type: BannerType = BannerType.DEFAULT)
