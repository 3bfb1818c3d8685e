/*
 * Three static setters place login analytics, Develytics and an AttestationErrorDialogFactory into
 * InnerSplitLoginPasswordFragmentRebrand's fields by plain assignment. They share no state and can
 * run in any order.
 */
package com.callevik.shared.login.rebranding.pages;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.integrity.ui.AttestationErrorDialogFactory;
import com.callevik.shared.login.analytics.LoginAnalytics;

public final class InnerSplitLoginPasswordFragmentRebrand_MembersInjector {
    public static void injectLoginAnalytics(InnerSplitLoginPasswordFragmentRebrand instance, LoginAnalytics loginAnalytics) {
        instance.loginAnalytics = loginAnalytics;
    }

    public static void injectDevelytics(InnerSplitLoginPasswordFragmentRebrand instance, Develytics develytics) {
        instance.develytics = develytics;
    }

    /**
     * Only stores the factory; no attestation dialog is built or shown here.
     */
    public static void injectAttestationErrorDialogFactory(InnerSplitLoginPasswordFragmentRebrand instance, AttestationErrorDialogFactory attestationErrorDialogFactory) {
        instance.attestationErrorDialogFactory = attestationErrorDialogFactory;
    }
}
