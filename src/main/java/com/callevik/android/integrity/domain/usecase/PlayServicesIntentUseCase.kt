/*
 * Builds a view Intent for the given URI string. The Intent is bound to the Play Store package, so
 * only that app handles it.
 */
package com.callevik.android.integrity.domain.usecase

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class PlayServicesIntentUseCase @Inject constructor() {
    operator fun invoke(uriString: String): Intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(uriString)
        setPackage("com.android.vending")
    }
}
