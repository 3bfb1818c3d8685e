/*
 * Supplies the BraintreeWrapper for injection by passing a Fragment from its provider to
 * BraintreeModule.provideBraintreeWrapper. Nothing is cached here: each get() resolves the
 * Fragment again and asks the module anew. The static helper turns a null from the module into an
 * exception. WebAppInterface_Factory takes this type through a provider.
 */
package com.callevik.attendee.legacy.checkout;

import androidx.fragment.app.Fragment;

import com.callevik.attendee.legacy.checkout.utilities.BraintreeWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BraintreeModule_ProvideBraintreeWrapperFactory implements Factory<BraintreeWrapper> {
    private final BraintreeModule module;

    private final Provider<Fragment> fragmentProvider;

    public BraintreeModule_ProvideBraintreeWrapperFactory(BraintreeModule module,
            Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public BraintreeWrapper get() {
        // The wrapper is built around whatever Fragment the provider returns at this moment.
        return provideBraintreeWrapper(module, fragmentProvider.get());
    }

    public static BraintreeModule_ProvideBraintreeWrapperFactory create(BraintreeModule module,
            Provider<Fragment> fragmentProvider) {
        return new BraintreeModule_ProvideBraintreeWrapperFactory(module, fragmentProvider);
    }

    public static BraintreeWrapper provideBraintreeWrapper(BraintreeModule instance,
            Fragment fragment) {
        // A null wrapper from the module throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideBraintreeWrapper(fragment));
    }
}
