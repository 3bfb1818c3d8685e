/*
 * Builds the GetContacts use case from its two collaborators, GetContactsId and GetPhoneNumbers,
 * each taken from a Provider that is resolved only when get is called. create stores the
 * providers, and get resolves them and delegates to newInstance. newInstance passes the ID lookup
 * first and the phone number lookup second.
 */
package com.callevik.attendee.react.bridge.social.contacts.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetContacts_Factory implements Factory<GetContacts> {
  private final Provider<GetContactsId> getContactsIdProvider;

  private final Provider<GetPhoneNumbers> getPhoneNumbersProvider;

  public GetContacts_Factory(Provider<GetContactsId> getContactsIdProvider,
      Provider<GetPhoneNumbers> getPhoneNumbersProvider) {
    this.getContactsIdProvider = getContactsIdProvider;
    this.getPhoneNumbersProvider = getPhoneNumbersProvider;
  }

  @Override
  public GetContacts get() {
    // A new GetContacts is returned on every call; nothing is cached in this factory.
    return newInstance(getContactsIdProvider.get(), getPhoneNumbersProvider.get());
  }

  public static GetContacts_Factory create(Provider<GetContactsId> getContactsIdProvider,
      Provider<GetPhoneNumbers> getPhoneNumbersProvider) {
    return new GetContacts_Factory(getContactsIdProvider, getPhoneNumbersProvider);
  }

  public static GetContacts newInstance(GetContactsId getContactsId,
      GetPhoneNumbers getPhoneNumbers) {
    return new GetContacts(getContactsId, getPhoneNumbers);
  }
}
