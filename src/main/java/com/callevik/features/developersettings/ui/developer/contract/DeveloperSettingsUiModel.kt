/*
 * Wraps the domain DeveloperSettings as the model that the Content screen state carries.
 */
package com.callevik.features.developersettings.ui.developer.contract

import com.callevik.features.developersettings.domain.model.developer.DeveloperSettings

class DeveloperSettingsUiModel(val developerSettings: DeveloperSettings)
