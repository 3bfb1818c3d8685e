package com.callevik.shared.login.utils

import com.callevik.legacy.common.eventbus.EventBusHelper

interface LoginPage {

    /**
     * True while this page is the one the login container shows.
     */
    fun isCurrentPage(): Boolean

    /**
     * Posts to the shared event bus, so any registered subscriber receives it, not only the
     * container.
     */
    fun sendMessage(event: LoginEvent) {
        EventBusHelper.getEventBus().post(event)
    }
}
