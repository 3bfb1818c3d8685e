/*
 * Models a UTM marker that is either absent or one of two fixed strings, control or test.
 */
package com.callevik.android.features.eventdetails.domain.experiment

sealed class ShareExperimentUTM {

    sealed class HasValue(val value: String) : ShareExperimentUTM() {

        object Control : HasValue("control")

        object Test : HasValue("test")
    }

    object NoValue : ShareExperimentUTM()
}
