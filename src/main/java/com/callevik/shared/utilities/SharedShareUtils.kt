/*
 * Shares a link through a system chooser after setting an "aff" query parameter to the current
 * affiliate code. The affiliate-code use case comes from a Hilt entry point on the application
 * context. shareLink first asks the package manager for activities that view the tagged link and
 * records their packages, skipping the calling app. It then asks which activities view the site's
 * home URL. Each of those not already recorded gets an explicit VIEW intent for the tagged link,
 * and these are passed to the chooser as initial intents.
 */
package com.callevik.shared.utilities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import androidx.collection.ArraySet
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.shared.activities.SharedApplication
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/*
 * Shares a link, tagged with the affiliate code, through a chooser. Apps that open
 * callevik.com links but are not among the other handlers of the link itself are
 * offered as initial intents.
 */
class SharedShareUtils {
    companion object {
        /**
         * Resolved on the first shareLink call and cached for the process, so
         * SharedApplication.context must already be set by then; invoke() still runs on every
         * share.
         */
        private val getAffiliateCode: GetAffiliateCode by lazy {
            EntryPoints.get(
                SharedApplication.context,
                AffiliateCodeProvider::class.java
            ).providesGetAffiliateCode()
        }

        fun shareLink(
            activity: Activity,
            title: String?,
            link: String
        ) {
            val shareLink = link.toHttpUrlOrNull()?.newBuilder()?.setQueryParameter(
                "aff",
                getAffiliateCode.invoke().affiliateCode
            )?.toString() ?: link

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            if (title != null) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
            // The tagged link doubles as the chooser title.
            val chooser = Intent.createChooser(shareIntent, shareLink)

            // Packages that can view the tagged link itself; only these are excluded from the web
            // handlers below.
            val appsWithIntentHandlers = ArraySet<String>()
            val appLinkViewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(shareLink))
            val initialIntentHandlers = activity.packageManager.queryIntentActivities(
                appLinkViewIntent, 0
            )
            val initialIntents = ArrayList<LabeledIntent>()
            initialIntentHandlers.forEach { intentHandler ->
                val packageName = intentHandler.activityInfo.packageName
                // The calling app is left out of the set.
                if (packageName != activity.packageName) {
                    appsWithIntentHandlers.add(packageName)
                    val initialIntent = Intent(Intent.ACTION_VIEW, Uri.parse(shareLink))
                    initialIntent.component = ComponentName(
                        packageName,
                        intentHandler.activityInfo.name
                    )
                    initialIntents.add(
                        LabeledIntent(
                            initialIntent,
                            packageName,
                            intentHandler.loadLabel(activity.packageManager),
                            0
                        )
                    )
                }
            }

            // Apps that open callevik.com pages. Each one gets an intent for the tagged link,
            // not for this home URL.
            val webLinkViewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.callevik.com"))
            val webHandlers = activity.packageManager.queryIntentActivities(
                webLinkViewIntent,
                0
            )
            val webIntents = ArrayList<LabeledIntent>()
            webHandlers.forEach { intentHandler ->
                val packageName = intentHandler.activityInfo.packageName
                // A package is skipped here whenever it was recorded above, even if a different
                // activity of it handles the home URL.
                if (!appsWithIntentHandlers.contains(packageName)) {
                    val initialIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(shareLink)
                    )
                    initialIntent.component = ComponentName(
                        packageName,
                        intentHandler.activityInfo.name
                    )
                    webIntents.add(
                        LabeledIntent(
                            initialIntent,
                            packageName,
                            intentHandler.loadLabel(activity.packageManager),
                            0
                        )
                    )
                }
            }
            // Initial intents are listed by the chooser next to the ACTION_SEND targets, each with
            // the label and icon package given to its LabeledIntent.
            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                webIntents.toTypedArray<Intent>()
            )

            activity.startActivity(chooser)
        }

        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface AffiliateCodeProvider {
            fun providesGetAffiliateCode(): GetAffiliateCode
        }
    }
}
