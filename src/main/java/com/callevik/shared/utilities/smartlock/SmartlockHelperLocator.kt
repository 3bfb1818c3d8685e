package com.callevik.shared.utilities.smartlock

/**
 * Where the activities get their [SmartlockHelper] from.
 */
object SmartlockHelperLocator {
    var creator: SmartlockHelper.Creator = SmartlockHelper.Creator(::SmartlockHelper)
}
