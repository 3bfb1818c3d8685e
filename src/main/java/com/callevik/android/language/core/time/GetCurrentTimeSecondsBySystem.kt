/*
 * Divides epoch milliseconds by 1000, dropping the remainder, then converts to Int.
 */
package com.callevik.android.language.core.time

public class GetCurrentTimeSecondsBySystem : GetCurrentTimeSeconds {

    override fun invoke(): Int {
        return (System.currentTimeMillis() / 1000).toInt()
    }

}
