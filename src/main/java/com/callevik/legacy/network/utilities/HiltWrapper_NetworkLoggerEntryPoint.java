/*
 * Extends NetworkLoggerEntryPoint unchanged, declaring no members of its own.
 */
package com.callevik.legacy.network.utilities;

public interface HiltWrapper_NetworkLoggerEntryPoint
    extends NetworkLoggerEntryPoint {
}
