package com.callevik.legacy.common.eventbus

import de.greenrobot.event.EventBus

object EventBusHelper {
    /**
     * Post on this bus in any cases
     */
    @JvmStatic
    val eventBus by lazy { EventBus() }

}
