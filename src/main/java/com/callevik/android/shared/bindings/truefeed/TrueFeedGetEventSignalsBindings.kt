/*
 * Adapts the event-signals feature's GetEventSignals use case to the truefeed domain's own
 * GetEventSignals interface, and registers that adapter for injection in the singleton component.
 * A call takes the truefeed sales status and converts it to the feature's SalesStatus. It then
 * runs the shared use case, passing the other arguments through unchanged. Finally it converts the
 * returned feature signal back to the truefeed EventSignal.
 */
package com.callevik.android.shared.bindings.truefeed

import com.callevik.android.features.eventsignals.model.EventSignal as SignalModel
import com.callevik.android.features.eventsignals.model.SalesStatus as SalesStatusModel
import com.callevik.android.features.eventsignals.usecase.GetEventSignals
import com.callevik.android.features.truefeed.domain.di.GetEventSignals as TrueFeedGetEventSignals
import com.callevik.android.features.truefeed.domain.model.common.SalesStatus
import com.callevik.android.features.truefeed.domain.model.eventsignals.EventSignal

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedGetEventSignalsBindings {

    /**
     * Created with the module and shared by every adapter it provides, so all calls run through
     * this one use case instance.
     */
    val getEventSignals = GetEventSignals()

    @Provides
    internal fun provideGetEventSignal(): TrueFeedGetEventSignals {
        return object : TrueFeedGetEventSignals {
            override fun invoke(
                eventID: String,
                salesStatus: SalesStatus,
                isAFreeEvent: Boolean,
                purchasedEvents: List<String>
            ): EventSignal = map(
                getEventSignals.invoke(
                    eventID = eventID,
                    salesStatus = map(salesStatus),
                    isAFreeEvent = isAFreeEvent,
                    purchasedEvents = purchasedEvents
                )
            )
        }
    }
}

/**
 * There is no else branch, so a new truefeed SalesStatus constant must get a branch here before
 * the code compiles.
 */
private fun map(status: SalesStatus): SalesStatusModel = when (status) {
    SalesStatus.CANCELLED -> SalesStatusModel.CANCELLED
    SalesStatus.NOT_YET_ON_SALE -> SalesStatusModel.NOT_YET_ON_SALE
    SalesStatus.ON_SALE -> SalesStatusModel.ON_SALE
    SalesStatus.IS_FREE -> SalesStatusModel.IS_FREE
    SalesStatus.POSTPONED -> SalesStatusModel.POSTPONED
    SalesStatus.SALES_ENDED -> SalesStatusModel.SALES_ENDED
    SalesStatus.SOLD_OUT -> SalesStatusModel.SOLD_OUT
    SalesStatus.UNAVAILABLE -> SalesStatusModel.UNAVAILABLE
}

/**
 * Maps the result back name for name; for example, SignalModel.FREE becomes EventSignal.FREE.
 */
private fun map(signal: SignalModel): EventSignal = when (signal) {
    SignalModel.PURCHASED -> EventSignal.PURCHASED
    SignalModel.CANCELLED -> EventSignal.CANCELLED
    SignalModel.POSTPONED -> EventSignal.POSTPONED
    SignalModel.NOT_YET_ON_SALE -> EventSignal.NOT_YET_ON_SALE
    SignalModel.SALES_ENDED -> EventSignal.SALES_ENDED
    SignalModel.SOLD_OUT -> EventSignal.SOLD_OUT
    SignalModel.FREE -> EventSignal.FREE
    SignalModel.NONE -> EventSignal.NONE
}
