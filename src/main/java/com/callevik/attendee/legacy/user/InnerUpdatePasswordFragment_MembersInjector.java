/*
 * Stores the given CredentialsStorage in the fragment's credentialsStorage field by direct
 * assignment. Nothing is checked, so a null argument leaves the field null.
 */
package com.callevik.attendee.legacy.user;

import com.callevik.auth.CredentialsStorage;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "nullness:initialization.field.uninitialized"
})
public final class InnerUpdatePasswordFragment_MembersInjector {
  public static void injectCredentialsStorage(InnerUpdatePasswordFragment instance,
      CredentialsStorage credentialsStorage) {
    instance.credentialsStorage = credentialsStorage;
  }
}
