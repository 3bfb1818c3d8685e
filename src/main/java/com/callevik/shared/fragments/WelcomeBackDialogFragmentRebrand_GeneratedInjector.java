/*
 * Declares one method that takes a WelcomeBackDialogFragmentRebrand for field injection.
 */
package com.callevik.shared.fragments;

public interface WelcomeBackDialogFragmentRebrand_GeneratedInjector {
    public void injectWelcomeBackDialogFragmentRebrand(WelcomeBackDialogFragmentRebrand fragment);
}
