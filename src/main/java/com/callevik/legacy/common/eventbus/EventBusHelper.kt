package com.callevik.legacy.common.eventbus

import de.greenrobot.event.EventBus

object EventBusHelper {
    /**
     * Post on this bus in any cases
     */
    @JvmStatic
    @get:JvmName("eventBus")
    val eventBus by lazy { EventBus() }

    /**
     * Function form of [eventBus], the name Java and most Kotlin callers use.
     */
    @JvmStatic
    fun getEventBus(): EventBus = eventBus

}
