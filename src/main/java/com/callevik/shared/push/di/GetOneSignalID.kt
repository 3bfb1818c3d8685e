/*
 * A single-call contract that returns the OneSignal ID as a non-null String.
 */
package com.callevik.shared.push.di

public interface GetOneSignalID {
    public operator fun invoke(): String
}
