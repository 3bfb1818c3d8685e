/*
 * Holds integer resource ids named for three attestation error messages and four button labels:
 * close, ok, sign in and update.
 */
package com.callevik.android.integrity;

public final class R$string {
    public static final int attestation_error_play_services_updated_needed_message = 2132017277;
    public static final int attestation_error_play_store_install_or_updated_needed_message = 2132017278;
    public static final int attestation_error_play_store_sign_in_needed_message = 2132017279;
    public static final int close = 2132017368;
    public static final int ok = 2132018082;
    public static final int sign_in = 2132018285;
    public static final int update = 2132018368;
}
