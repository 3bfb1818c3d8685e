/*
 * Strips any query and fragment from a path, then splits it on slashes and drops trailing empty
 * parts. For example, "/e/12?x=1#y" gives ["", "e", "12"].
 */
package com.callevik.attendee.legacy.deeplink.usecase

import javax.inject.Inject

class SplitPath @Inject constructor() {
    operator fun invoke(path: String): Array<String> {
        val queryPath = path.split("\\?".toRegex())
            .toTypedArray()[0]

        val fragmentPath = queryPath.split("#".toRegex())
            .toTypedArray()[0]

        val splitPath: List<String> = fragmentPath.split("/".toRegex()).dropLastWhile { it.isEmpty() }
        return splitPath.toTypedArray()
    }
}
