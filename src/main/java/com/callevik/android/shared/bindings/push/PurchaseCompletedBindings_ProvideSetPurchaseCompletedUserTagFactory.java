/*
 * Supplies a SetPurchaseCompletedUserTag from PurchaseCompletedBindings, built from a
 * SetBrazePurchaseCompletedEvent and a Logger. It follows the same path as the abandon-cart
 * factory in this document, from get() through the static method to the module. The only
 * differences are the event type and the module class.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.abandoncart.di.SetPurchaseCompletedUserTag;
import com.callevik.android.integrations.braze.purchasecompleted.SetBrazePurchaseCompletedEvent;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PurchaseCompletedBindings_ProvideSetPurchaseCompletedUserTagFactory implements Provider {
    /**
     * The module instance is fixed at construction and used for every get(), and its
     * provideSetPurchaseCompletedUserTag decides the result.
     */
    private final PurchaseCompletedBindings module;
    private final Provider<SetBrazePurchaseCompletedEvent> setBrazePurchaseCompletedEventProvider;
    private final Provider<Logger> loggerProvider;

    public PurchaseCompletedBindings_ProvideSetPurchaseCompletedUserTagFactory(PurchaseCompletedBindings module, Provider<SetBrazePurchaseCompletedEvent> setBrazePurchaseCompletedEventProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.setBrazePurchaseCompletedEventProvider = setBrazePurchaseCompletedEventProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SetPurchaseCompletedUserTag get() {
        // The event dependency is resolved before the logger on every call, and an exception from
        // either stops the call before the module runs.
        return provideSetPurchaseCompletedUserTag(module, setBrazePurchaseCompletedEventProvider.get(), loggerProvider.get());
    }

    public static SetPurchaseCompletedUserTag provideSetPurchaseCompletedUserTag(PurchaseCompletedBindings purchaseCompletedBindings, SetBrazePurchaseCompletedEvent setBrazePurchaseCompletedEvent, Logger logger) {
        // A null from the module method raises NullPointerException here rather than reaching the
        // object that receives the tag.
        return Preconditions.checkNotNullFromProvides(purchaseCompletedBindings.provideSetPurchaseCompletedUserTag(setBrazePurchaseCompletedEvent, logger));
    }
}
