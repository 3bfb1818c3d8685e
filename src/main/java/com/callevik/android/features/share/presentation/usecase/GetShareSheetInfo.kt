/*
 * Produces the share sheet content for a shareable, chosen by its kind. Events go through the
 * domain GetShareInfo use case, which receives the sharing user id and the package names of the
 * installed mail and SMS clients, and its result is mapped with resources. Collections and
 * organizers skip that use case and are mapped with the initial targets found for their URL and
 * this app's package name.
 */
package com.callevik.android.features.share.presentation.usecase

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.usecase.GetShareInfo
import com.callevik.android.features.share.presentation.mapper.toShareSheetInfo
import com.callevik.android.features.share.presentation.model.ShareSheetInfo
import javax.inject.Inject

class GetShareSheetInfo @Inject constructor(
    private val findAppsHandlingIntent: FindAppsHandlingIntent,
    private val findShareSheetInitialTargets: FindShareSheetInitialTargets,
    private val getShareInfo: GetShareInfo
) {

    /**
     * packageName is used only for collections and organizers, while sharingUserId and resources
     * are used only for events.
     */
    internal operator fun invoke(
        shareable: Shareable,
        sharingUserId: String?,
        packageManager: PackageManager,
        resources: Resources,
        packageName: String
    ): ShareSheetInfo = when (shareable) {
        is Shareable.Event ->
            getEventShareSheetInfo(
                shareable,
                sharingUserId,
                packageManager,
                resources
            )

        is Shareable.Collection,
        is Shareable.Organizer ->
            getBasicShareSheetInfo(shareable, packageManager, packageName)
    }

    private fun getEventShareSheetInfo(
        shareable: Shareable.Event,
        sharingUserId: String?,
        packageManager: PackageManager,
        resources: Resources
    ): ShareSheetInfo {
        // Apps answering ACTION_SENDTO with bare mailto: and smsto: URIs are the installed mail
        // and SMS clients. Only their package names are passed on, as lists that are empty when
        // none are installed.
        val mailClients = findAppsHandlingIntent(
            packageManager,
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        )
        val smsClients = findAppsHandlingIntent(
            packageManager,
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        )
        return getShareInfo(
            shareable,
            sharingUserId,
            mailClients,
            smsClients
        ).toShareSheetInfo(resources)
    }

    private fun getBasicShareSheetInfo(
        shareable: Shareable,
        packageManager: PackageManager,
        packageName: String
    ): ShareSheetInfo = shareable.toShareSheetInfo(
        findShareSheetInitialTargets(packageManager, packageName, shareable.url)
    )
}
