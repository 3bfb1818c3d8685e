package com.callevik.legacy.common.eventbus

/**
 * Enums for banner types
 */
enum class BannerType {
    /**
     * DEFAULT is the type ShowBanner uses when none is given.
     */
    DEFAULT,
    SUCCESS,
    ERROR
}
