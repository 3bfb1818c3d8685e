package com.callevik.legacy.common.eventbus

import de.greenrobot.event.EventBus

object EventBusHelper {
    /**
     * Post on this bus in any cases
     */
    @JvmStatic
    @get:JvmName("bus")
    val eventBus by lazy { EventBus() }

    /**
     * The same bus, for the callers that ask for it with getEventBus().
     */
    @JvmStatic
    fun getEventBus(): EventBus = eventBus

}
