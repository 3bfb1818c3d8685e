/*
 * Stand-in for Braintree Android v4 (com.braintreepayments.api:braintree-core / google-pay 4.45.0), which is not on the
 * class path here (its AARs are not in android-libs, and it needs play-services-wallet, which no registry serves). Only the
 * members the app calls; this host has no Google Pay, so readiness is always false.
 */
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
    UserCanceledException(String message) {
        super(message);
    }
}
