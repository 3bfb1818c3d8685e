/*
 * Builds a horizontal row of share buttons for one event: a weighted invite label followed by
 * icons for SMS, at most one app from each of two package lists, a flag-gated app, email and a
 * generic "more" option. initialize stores the activity, event and analytics category, clears
 * existing children and queries the package manager once with the event share intent. It then
 * passes the resolved list to the add helpers in a fixed order, which sets the icons'
 * left-to-right order. Each helper adds nothing if the stored event or category is null, and each
 * click logs a share event before launching its intent.
 */
package com.callevik.attendee.checkout.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.callevik.attendee.R
import com.callevik.attendee.activities.SnapchatShareActivity
import com.callevik.attendee.common.utilities.ShareUtils
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.components.ui.CustomTypeFaceTextView
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.Tweak

@Deprecated("User OrderConfirmationFragment instead")
class ShareEventView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Order matters: addFirstSocialLink picks the first name here that some resolvable activity
     * belongs to, so earlier names win when several are installed.
     */
    private val SOCIAL_SHARING_PACKAGE_NAMES = listOf("com.facebook.katana", "com.twitter.android", "com.linkedin.android")
    private val SOCIAL_MESSAGES_PACKAGE_NAMES = listOf("com.whatsapp", "com.facebook.orca", "com.groupme.android")

    /**
     * Set only by initialize; click handlers use it to start activities, so with a null activity
     * those clicks start nothing.
     */
    private var activity: Activity? = null
    var destinationEvent: DestinationEvent? = null
    var category: GACategory? = null
    /**
     * Pixel width and height for most icons; getDimension returns a float that toInt truncates.
     */
    private val shareIconDimen = context.resources.getDimension(R.dimen.event_share_icon_size).toInt()
    private val shareIconPadding = context.resources.getDimension(R.dimen.event_share_icon_padding).toInt()

    init {
        initInternal()
    }

    private fun initInternal() {
        setOrientation(LinearLayout.HORIZONTAL)
    }

    /**
     * Must run before any share icons appear; calling it again rebuilds the row through
     * removeAllViews rather than appending to it.
     */
    fun initialize(activity: Activity, event: DestinationEvent, gaCategory: GACategory) {
        destinationEvent = event
        this.category = gaCategory
        this.activity = activity
        removeAllViews()

        // Add Invite headline
        val textView = CustomTypeFaceTextView(getContext())
        textView.text = context.getString(R.string.invite)
        // The setTextAppearance(int) overload exists only from API 23, so older versions need the
        // overload that also takes a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.body_small)
        } else {
            textView.setTextAppearance(context, R.style.body_small)
        }
        // Zero width with weight 1 lets the label take all space left after the icons.
        val textParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        textParams.weight = 1.0f
        addView(textView, textParams)

        // Grab our share intent
        val shareIntent = ShareUtils.getShareEventIntent(context, event)

        // Get the resolve info of apps that match out share intent
        val resolveList = context.packageManager.queryIntentActivities(shareIntent, 0)

        // resolveList holds the activities able to handle the share intent; the helpers below
        // match entries against it by package name.
        addSmsViews()
        // Each call adds at most one icon; for example, if only the second and third names of a
        // list are resolvable, only the second one's icon is added.
        addFirstSocialLink(resolveList, SOCIAL_SHARING_PACKAGE_NAMES)
        addFirstSocialLink(resolveList, SOCIAL_MESSAGES_PACKAGE_NAMES)
        addSnapchatViews(resolveList)
        addEmailView(shareIntent)
        addMoreView()
    }

    private fun createImageView(iconRes: Int, iconPadding: Int): ImageView {
        val shareIcon = ImageView(context)
        shareIcon.setImageResource(iconRes)
        shareIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        shareIcon.setBackgroundResource(R.drawable.transparent_pressable)
        return shareIcon
    }

    /**
     * Adds the icon only when the package is resolvable and Tweak.SNAPCHAT is enabled; the click
     * opens SnapchatShareActivity with the event's public id under the "event" extra instead of
     * sending the share intent.
     */
    private fun addSnapchatViews(resolveList: List<ResolveInfo?>) {
        val snapResolveInfo = extractResolveInfo(resolveList, "com.snapchat.android")
        val category = category ?: return
        val event = destinationEvent ?: return
        if (snapResolveInfo != null && Tweak.SNAPCHAT.enabled(context)) {
            val shareIcon = createImageView(imageResourceForPackageName("com.snapchat.android"), shareIconPadding)
            shareIcon.setOnClickListener { view ->
                Analytics.logGAEvent(view.context, category, GAAction.SHARE, "com.snapchat.android", event.publicObjectId)

                // Create the activity for SnapChat
                val snapChatIntent = Intent(activity, SnapchatShareActivity::class.java)
                snapChatIntent.putExtra("event", event.getPublicObjectId())
                activity?.startActivity(snapChatIntent)
            }
            addView(shareIcon, LayoutParams(shareIconDimen, shareIconDimen))
        }
    }

    /**
     * This icon is added without explicit layout params, so LinearLayout gives it its default
     * wrap-content size.
     */
    private fun addFirstSocialLink(resolveList: List<ResolveInfo?>, socialPackageNames: List<String>) {
        val event = destinationEvent ?: return
        val category = category ?: return
        val packageName = socialPackageNames.firstOrNull{ packageName ->
            extractResolveInfo(resolveList, packageName) != null
        }
        if (packageName != null) {
            val shareIcon = createImageView(imageResourceForPackageName(packageName), shareIconPadding)
            shareIcon.setOnClickListener { view ->
                Analytics.logGAEvent(view.context, category, GAAction.SHARE, packageName, event.publicObjectId)
                val shareWithIntent = ShareUtils.getShareEventIntent(context, event)
                // A fresh intent is built on each click and limited to the chosen package, so it
                // goes straight to that app rather than to a chooser.
                shareWithIntent.setPackage(packageName)
                activity?.startActivity(shareWithIntent)
            }
            addView(shareIcon)
        }
    }

    private fun addSmsViews() {
        val event = destinationEvent ?: return
        val category = category ?: return

        // Only devices that report the telephony feature get the SMS icon.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            val shareIcon = createImageView(R.drawable.ic_share_sms, shareIconPadding)
            shareIcon.setOnClickListener { view ->
                Analytics.logGAEvent(view.context, category, GAAction.SHARE, "SMS", event.publicObjectId)
                val shareWithIntent = ShareUtils.getShareEventIntent(context, event)
                // The default SMS package is looked up at click time; if it is null,
                // setPackage(null) leaves the intent unrestricted.
                shareWithIntent.setPackage(Telephony.Sms.getDefaultSmsPackage(view.context))
                activity?.startActivity(shareWithIntent)
            }
            addView(shareIcon, LayoutParams(shareIconDimen, shareIconDimen))
        }
    }

    private fun addEmailView(shareIntent: Intent) {
        // Unlike the SMS and social helpers, a null activity here means the icon is never added.
        val razeActivity = activity ?: return
        val event = destinationEvent ?: return
        val category = category ?: return

        val shareIcon = createImageView(R.drawable.ic_share_email, shareIconPadding)
        shareIcon.setOnClickListener { view ->
            Analytics.logGAEvent(view.context, category, GAAction.SHARE, "Email", event.publicObjectId)
            val shareWithIntent = ShareUtils.getShareEventIntent(context, event)
            shareWithIntent.action = Intent.ACTION_SENDTO
            shareWithIntent.data = Uri.fromParts("mailto", "", null)
            // Opens a chooser over the shareIntent passed in from initialize, titled with the
            // share_with_friends string.
            razeActivity.startActivity(Intent.createChooser(shareIntent, razeActivity.getString(R.string.share_with_friends)))
        }
        addView(shareIcon, LayoutParams(shareIconDimen, shareIconDimen))
    }

    private fun addMoreView() {
        val razeActivity = activity ?: return
        val category = category ?: return
        val event = destinationEvent ?: return

        val shareIcon = createImageView(R.drawable.ic_share_more, shareIconPadding)
        shareIcon.setOnClickListener { view ->
            Analytics.logGAEvent(view.context, category, GAAction.SHARE, "More", event.publicObjectId)
            ShareUtils.shareEvent(razeActivity, event)
        }
        addView(shareIcon, LayoutParams(shareIconDimen, shareIconDimen))
    }

    /**
     * Maps a package name to its icon drawable; an unknown or null name gives 0.
     */
    @DrawableRes
    private fun imageResourceForPackageName(packageName: String?): Int {
        return when (packageName) {
            "com.whatsapp" -> R.drawable.ic_share_whatsapp
            "com.twitter.android" -> R.drawable.ic_share_twitter
            "com.facebook.katana" -> R.drawable.ic_share_facebook
            "com.facebook.orca" -> R.drawable.ic_share_messager
            "com.linkedin.android" -> R.drawable.ic_share_linkedin
            "com.groupme.android" -> R.drawable.ic_share_groupme
            "com.snapchat.android" -> R.drawable.ic_share_snapchat
            else -> 0
        }
    }

    /**
     * Linear scan that returns the first entry whose activityInfo package equals packageName; a
     * null list or name, null entries and entries without activityInfo never match.
     */
    private fun extractResolveInfo(list: List<ResolveInfo?>?, packageName: String?): ResolveInfo? {
        if (list == null) {
            return null
        }

        if (packageName == null) {
            return null
        }

        for (info in list) {
            if (info?.activityInfo != null && info.activityInfo.packageName == packageName) {
                return info
            }
        }

        return null
    }
}
