/*
 * Splits a deeplink path on "/" after cutting off any query and fragment, and drops trailing empty
 * segments. For example, "e/12/?x=1" gives ["e", "12"], while a leading slash keeps an empty first
 * element.
 */
package com.callevik.attendee.deeplink.usecase

import javax.inject.Inject

internal class SplitPath @Inject constructor(

) {
    operator fun invoke(
        path: String
    ): Array<String> {
        val separatedEndPath = path.split("\\?".toRegex()).first().split("#".toRegex()).first()
        val splits = separatedEndPath.split("/".toRegex())
        val last = splits.indexOfLast { it.isNotEmpty() }
        if (last < 0) {
            return emptyList<String>().toTypedArray()
        }
        return splits.take(last + 1).toTypedArray()
    }
}
