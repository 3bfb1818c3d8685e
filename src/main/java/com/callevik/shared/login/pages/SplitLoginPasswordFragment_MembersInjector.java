/*
 * Gives a SplitLoginPasswordFragment its AttestationErrorDialogFactory through Dagger's
 * MembersInjector. The constructor only keeps the provider. Each injectMembers call obtains a
 * factory from it, and the static setter writes that factory to the fragment's field, replacing
 * any earlier value.
 */
package com.callevik.shared.login.pages;

import com.callevik.android.integrity.ui.AttestationErrorDialogFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplitLoginPasswordFragment_MembersInjector implements MembersInjector<SplitLoginPasswordFragment> {
  /**
   * Read lazily, once per injection.
   */
  private final Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider;

  public SplitLoginPasswordFragment_MembersInjector(
      Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider) {
    this.attestationErrorDialogFactoryProvider = attestationErrorDialogFactoryProvider;
  }

  public static MembersInjector<SplitLoginPasswordFragment> create(
      Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider) {
    return new SplitLoginPasswordFragment_MembersInjector(attestationErrorDialogFactoryProvider);
  }

  @Override
  public void injectMembers(SplitLoginPasswordFragment instance) {
    // The fetch happens before the assignment, so if the provider throws, the field stays
    // unchanged.
    injectAttestationErrorDialogFactory(instance, attestationErrorDialogFactoryProvider.get());
  }

  public static void injectAttestationErrorDialogFactory(SplitLoginPasswordFragment instance,
      AttestationErrorDialogFactory attestationErrorDialogFactory) {
    instance.attestationErrorDialogFactory = attestationErrorDialogFactory;
  }
}
