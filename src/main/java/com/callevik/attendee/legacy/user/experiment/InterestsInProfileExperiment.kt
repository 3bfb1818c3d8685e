/*
 * Injectable flag whose invoke always returns false, so every check of it takes the off path.
 */
package com.callevik.attendee.legacy.user.experiment

import javax.inject.Inject

class InterestsInProfileExperiment @Inject constructor() {
    operator fun invoke(): Boolean {
        return false
    }
}
