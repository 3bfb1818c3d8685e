/*
 * Looks up the certificate transparency flag through GetFeatureFlagStatus and reduces it to a
 * Boolean, so any status other than Status.Enabled counts as off.
 */
package com.callevik.android.network.security

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsEnableCertificateTransparencyEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
) {
    suspend operator fun invoke(): Boolean {
        return getFeatureFlagStatus(enableCertificateTransparencyFeatureFlag) == Status.Enabled
    }
}
