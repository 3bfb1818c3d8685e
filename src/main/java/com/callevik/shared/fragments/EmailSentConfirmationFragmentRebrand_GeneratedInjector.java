/*
 * Declares one method that hands an EmailSentConfirmationFragmentRebrand over for field injection.
 */
package com.callevik.shared.fragments;

public interface EmailSentConfirmationFragmentRebrand_GeneratedInjector {
    public void injectEmailSentConfirmationFragmentRebrand(EmailSentConfirmationFragmentRebrand fragment);
}
