/*
 * Builds ContactsBridgeModule instances by keeping one Provider per constructor dependency and
 * resolving them only when an instance is requested. The get method pulls the React context, the
 * GetContacts use case and the two Function0 builders for WritableMap and WritableArray, then
 * hands them to newInstance. newInstance calls the constructor with the arguments in that same
 * order. The static create wraps a set of providers in a new factory, and newInstance can also be
 * called directly with values already built.
 */
package com.callevik.attendee.react.bridge.social.contacts;

import com.callevik.attendee.react.bridge.social.contacts.usecase.GetContacts;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsBridgeModule_Factory implements Factory<ContactsBridgeModule> {
  private final Provider<ReactApplicationContext> reactContextProvider;

  private final Provider<GetContacts> getContactsProvider;

  // The provider yields a Function0 rather than a map itself, so the module holds a builder it can
  // invoke for a fresh WritableMap whenever it needs one; the array provider works the same way.
  private final Provider<Function0<? extends WritableMap>> createMapProvider;

  private final Provider<Function0<? extends WritableArray>> createArrayProvider;

  public ContactsBridgeModule_Factory(Provider<ReactApplicationContext> reactContextProvider,
      Provider<GetContacts> getContactsProvider,
      Provider<Function0<? extends WritableMap>> createMapProvider,
      Provider<Function0<? extends WritableArray>> createArrayProvider) {
    this.reactContextProvider = reactContextProvider;
    this.getContactsProvider = getContactsProvider;
    this.createMapProvider = createMapProvider;
    this.createArrayProvider = createArrayProvider;
  }

  @Override
  public ContactsBridgeModule get() {
    // All four providers are resolved anew on each call, so whether the module shares its context
    // or use case with other objects depends only on how those providers are scoped.
    return newInstance(reactContextProvider.get(), getContactsProvider.get(), createMapProvider.get(), createArrayProvider.get());
  }

  public static ContactsBridgeModule_Factory create(
      Provider<ReactApplicationContext> reactContextProvider,
      Provider<GetContacts> getContactsProvider,
      Provider<Function0<? extends WritableMap>> createMapProvider,
      Provider<Function0<? extends WritableArray>> createArrayProvider) {
    return new ContactsBridgeModule_Factory(reactContextProvider, getContactsProvider, createMapProvider, createArrayProvider);
  }

  public static ContactsBridgeModule newInstance(ReactApplicationContext reactContext,
      GetContacts getContacts, Function0<? extends WritableMap> createMap,
      Function0<? extends WritableArray> createArray) {
    return new ContactsBridgeModule(reactContext, getContacts, createMap, createArray);
  }
}
