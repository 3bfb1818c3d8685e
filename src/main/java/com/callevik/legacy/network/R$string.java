/*
 * Two named int constants, inlined into callers like any compile-time constant.
 */
package com.callevik.legacy.network;

public final class R$string {
    public static final int anonymous_oauth_token = 2132017236;
    public static final int default_server = 2132017512;
}
