/*
 * Holds the integer resource id for the callevik_print_logs boolean resource.
 */
package com.callevik.legacy.common;

public final class R$bool {
    public static final int callevik_print_logs = 2131034130;
}
