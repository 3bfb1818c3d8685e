/*
 * Wraps SponsoredStoreModule in a Dagger module that includes it and adds no bindings of its own.
 */
package com.callevik.android.features.search.data.di;

@dagger.Module(includes = SponsoredStoreModule.class)
public final class HiltWrapper_SponsoredStoreModule {
}
