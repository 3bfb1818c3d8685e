/*
 * Binds SetPurchaseCompletedUserTag, a contract from the abandon-cart DI package, to
 * SetPurchaseCompletedUserTagPush. The provider hands it the Braze purchase-completed event setter
 * and the logger. It is unscoped, so each injection creates a new instance.
 */
package com.callevik.android.shared.bindings.push

import com.callevik.abandoncart.di.SetPurchaseCompletedUserTag
import com.callevik.android.integrations.braze.purchasecompleted.SetBrazePurchaseCompletedEvent
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PurchaseCompletedBindings {

    @Provides
    fun provideSetPurchaseCompletedUserTag(
        setBrazePurchaseCompletedEvent: SetBrazePurchaseCompletedEvent,
        logger: Logger
    ): SetPurchaseCompletedUserTag =
        SetPurchaseCompletedUserTagPush(
            setBrazePurchaseCompletedEvent = setBrazePurchaseCompletedEvent,
            logger = logger
        )
}
