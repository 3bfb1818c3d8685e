/*
 * Reads System.currentTimeMillis, wall-clock milliseconds since the Unix epoch.
 */
package com.callevik.android.language.core.time

public class GetCurrentTimeMillisBySystem : GetCurrentTimeMillis {

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }

}
