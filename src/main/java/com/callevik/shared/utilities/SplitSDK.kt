/*
 * Builds a Split.io client for one user key and exposes flag treatment lookups with their configs.
 * All setup happens in the constructor. If the context or API key is null, or building the factory
 * throws, splitClient stays null and every lookup returns null. Once the SDK reports ready, a
 * status-changed event carrying true is posted on the shared event bus.
 */
package com.callevik.shared.utilities

import android.content.Context
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.logs.ELog
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactory
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.SplitResult
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

/**
 * Wrapper to make it simpler to interact with the Split.io SDK.
 */
class SplitSDK(apiKey: String?, userId: Key, appContext: Context?) {
    private var splitFactory: SplitFactory? = null

    /**
     * Set only during construction, so callers can null-check it to know whether setup succeeded.
     */
    var splitClient: SplitClient? = null
        private set

    init {
        initSDK(apiKey, userId, appContext)
    }

    private fun initSDK(apiKey: String?, userId: Key, appContext: Context?) {
        appContext ?: return
        apiKey ?: return

        val config = SplitClientConfig.builder()
            .connectionTimeout(10000)
            .featuresRefreshRate(43200)
            .build()

        try {
            splitFactory = SplitFactoryBuilder.build(apiKey, userId, config, appContext)
            splitClient = splitFactory?.client()
            splitClient?.let {
                // The listener fires once the SDK is ready, which lets other components know when
                // treatments can be evaluated.
                it.on(
                    SplitEvent.SDK_READY,
                    object : SplitEventTask() {
                        override fun onPostExecution(client: SplitClient) {
                            ELog.i("SplitIO. isReady")
                            EventBusHelper.getEventBus().post(SplitIoUtils.SplitIoStatusChanged(true))
                        }
                    }
                )
            }
        } catch (e: Exception) {
            ELog.e("SplitIO. Error creating split client", e)
        }
    }

    fun getTreatmentsWithConfig(splitNames: List<String>, attributes: Map<String, *>): Map<String, SplitResult>? {
        ELog.i("SplitIO. getTreatmentsWithConfig: $splitNames. \nAttributes: $attributes")
        // With no client, this returns null before calling into the SDK.
        splitClient ?: return null
        var result: Map<String, SplitResult>? = null

        try {
            // A thrown lookup is logged and yields null, the same result as having no client.
            @Suppress("UNCHECKED_CAST")
            result = splitClient?.getTreatmentsWithConfig(splitNames, attributes as Map<String, Any>?)
        } catch (e: Exception) {
            ELog.e("SplitIO. Error calling getTreatmentsWithConfig. Splits: $splitNames - Attributes: $attributes", e)
        }

        return result
    }
}
