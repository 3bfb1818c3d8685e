package com.callevik.legacy.common.utilities

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.callevik.android.configuration.model.PhoneInfo
import com.callevik.legacy.common.logs.ELog
import java.util.TimeZone
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Physical diagonal in inches, e.g. 1080x1920 px at 420 dpi gives about 2.57 x 4.57, so about
 * 5.24.
 */
fun Activity.getDeviceDiagonalSize(): Double {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)

    val y = metrics.heightPixels / metrics.ydpi
    val x = metrics.widthPixels / metrics.xdpi

    return sqrt((x * x + y * y).toDouble())
}

/**
 * This allows tablets but not phones to rotate the screen
 * @return Boolean false if the device is a phone
 */
fun Context.allowRotation(): Boolean {
    val displayMetrics = resources.displayMetrics
    // Shorter side in dp, e.g. 1080 px at density 2.625 gives about 411 dp.
    val smallestWidthInDp = min(displayMetrics.widthPixels, displayMetrics.heightPixels) / displayMetrics.density
    val minimumPhoneSizeInDp = 480

    return smallestWidthInDp.roundToInt() >= minimumPhoneSizeInDp
}

/**
 * Function form of [Context.getPhoneInfo] taking the context as argument.
 */
@JvmName("getPhoneInfoOf")
fun getPhoneInfo(context: Context): PhoneInfo = context.getPhoneInfo()

fun Context.getPhoneInfo(): PhoneInfo {
    val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // This holds the version name prefixed with "B", e.g. "B1.2.3", and is sent as appVersion.
    var deviceId = packageVersionName
    deviceId = "B$deviceId"

    // We use a locally stored UUID in lieu of a device ID, generated once and
    // kept on the device so that it stays consistent.
    var uniqueDeviceIdentifier =
        SettingsUtils.getString(this, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER)
            .nullIfNullOrEmpty()

    // An empty stored value counts as missing, so a new UUID is generated and saved over it.
    if (uniqueDeviceIdentifier == null) {
        uniqueDeviceIdentifier = UUID.randomUUID().toString()
        SettingsUtils.setString(
            context = this,
            stringKey = SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER,
            value = uniqueDeviceIdentifier
        )
    }

    val osName = "Android OS ${android.os.Build.VERSION.SDK_INT}"
    val deviceModel = android.os.Build.MODEL

    return PhoneInfo(
        deviceId = uniqueDeviceIdentifier,
        deviceMake = android.os.Build.MANUFACTURER,
        deviceModel = deviceModel,
        deviceVersion = osName,
        carrierName = manager.networkOperatorName,
        appVersion = deviceId,
        countryCode = manager.networkCountryIso ?: ""
    )
}

val Context.packageVersionName: String
    get() {
        // Kept when the package is not found or versionName is null.
        var packageVersion = "undetectable"
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            packageVersion = pInfo.versionName ?: packageVersion
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return packageVersion
    }

@Suppress("DEPRECATION")
val Context.packageVersionCode: Long
    get() = try {
        // From API 28 (P) longVersionCode is used. Older releases only have the int versionCode.
        // Any exception yields 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else {
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }
    } catch (e: Exception) {
        ELog.e("Cannot get package version code", e)
        0L
    }

/** Receiver forms of [packageVersionName] and [packageVersionCode], as the settings screen calls them. */
@JvmName("packageVersionNameOfReceiver")
fun Context.getPackageVersionName(): String = packageVersionName

@JvmName("packageVersionCodeOfReceiver")
fun Context.getPackageVersionCode(): Long = packageVersionCode

/** Function form of [packageVersionCode] (the name its getter has on the JVM). */
@JvmName("packageVersionCodeOf")
fun getPackageVersionCode(context: Context): Long = context.packageVersionCode

/** Function form of [applicationType] (the name its getter has on the JVM). */
@JvmName("applicationTypeOf")
fun getApplicationType(context: Context): ApplicationType = context.applicationType

val Context.applicationType: ApplicationType
    get() = when {
        // Organizer is checked first, so a package name containing both words maps to ORGANIZER.
        packageName.contains("organizer") ->
            ApplicationType.ORGANIZER
        packageName.contains("attendee") ->
            ApplicationType.ATTENDEE
        else ->
            ApplicationType.OTHER
    }

/**
 * Converts Dp into pixel count
 * @param dp Dp value
 * @return Pixel count
 */
fun Context.dpTpPixel(dp: Int): Int {
    val displayMetrics = resources.displayMetrics
    // Scales by densityDpi/160 and truncates, e.g. 16 dp at 480 dpi gives 48 px.
    return ((dp.toFloat() * displayMetrics.densityDpi) / 160).toInt()
}

/** Function form of [dpTpPixel] taking the context as argument. */
@JvmName("dpTpPixelOf")
fun dpTpPixel(context: Context, dp: Int): Int = context.dpTpPixel(dp)

/**
 * Returns the getDefault time zone, unless we're in tests, then return a concrete sometime zone
 */
fun getUserTimezone(): TimeZone = if (!TestUtils.isRunningTests) {
    TimeZone.getDefault()
} else {
    TimeZone.getTimeZone("America/Argentina/Buenos_Aires")
}
