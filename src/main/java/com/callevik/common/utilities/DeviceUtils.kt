/*
 * Reads device, display and package facts from an Activity or Context. These cover screen size in
 * inches and dp, orientation, version, the signing-certificate fingerprint, and a build flavour
 * taken from substrings of the package name. getPhoneInfo gathers several of these into a
 * PhoneInfo. It is the only function here that writes state: it stores a generated device
 * identifier through SettingsUtils so later calls reuse it.
 */
package com.callevik.common.utilities

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.callevik.common.R
import com.callevik.common.logs.ELog
import java.security.MessageDigest
import java.util.TimeZone
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

fun Activity.getDeviceDiagonalSize(): Double {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    // Pixels divided by dots per inch give inches per side, and Pythagoras gives the diagonal. For
    // example, 1080 x 1920 at 420 dpi gives about 2.57 and 4.57 inches, so about 5.25.
    val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
    val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
    return sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
}

fun Context.allowRotation(): Boolean {
    val displayMetrics = resources.displayMetrics
    // The shorter side in dp decides. 1200 px at density 2.0 is 600 dp and allows rotation, while
    // 1080 px at density 2.625 rounds to 411 dp and does not.
    val smallestDimensionInDp = (min(displayMetrics.widthPixels, displayMetrics.heightPixels) / displayMetrics.density).roundToInt()
    return smallestDimensionInDp >= 480
}

fun Context.isLandscape(): Boolean {
    return resources.getBoolean(R.bool.is_landscape)
}

fun Context.getPhoneInfo(): PhoneInfo {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val versionName = "B${packageVersionName}"

    // A new UUID is created only when this lookup, after nullIfNullOrEmpty, yields null.
    val cachedDeviceId = SettingsUtils.getString(this, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER).nullIfNullOrEmpty()
    val uniqueDeviceId = cachedDeviceId ?: run {
        // if the preference was not set yet, set it, so this value is always preserved:
        val newDeviceId = UUID.randomUUID().toString()
        SettingsUtils.setString(this, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER, newDeviceId)
        newDeviceId
    }

    val operatingSystem = "Android OS ${Build.VERSION.SDK_INT}"
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER
    val carrier = telephonyManager.networkOperatorName

    return PhoneInfo(
        uniqueDeviceIdentifier = uniqueDeviceId,
        operatingSystem = operatingSystem,
        phoneModel = model,
        manufacturer = manufacturer,
        carrier = carrier,
        appVersion = versionName
    )
}

val Context.packageVersionName: String
    get() {
        var version: String
        try {
            version = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            version = "undetectable"
        }
        return version
    }

val Context.packageVersionCode: Long
    get() {
        return try {
            // API 28 and later expose the long version code, while older releases only have the
            // int versionCode, which is widened here. Any exception is logged and yields 0.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(packageName, 0).longVersionCode
            } else {
                packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
            }
        } catch (e: Exception) {
            ELog.e("Cannot get package version code", e)
            0L
        }
    }

val Context.applicationType: ApplicationType
    get() {
        // The organizer check runs first, so a package name containing both words is ORGANIZER.
        return if (packageName.contains("organizer")) {
            ApplicationType.ORGANIZER
        } else if (packageName.contains("attendee")){
            ApplicationType.ATTENDEE
        } else {
            ApplicationType.OTHER
        }
    }

fun Context.dpTpPixel(dp: Int): Int {
    // densityDpi / 160 is the dp scale, and the float result is truncated. For example, 24 dp at
    // 480 dpi gives 72 px.
    return (dp.toFloat() * resources.displayMetrics.densityDpi / 160).toInt()
}

/**
 * Get the signing certificate from the APK
 * and hash it with SHA1
 */
val Context.certificateSha1Fingerprint: String?
    get() {
        val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            // Only the first signer is hashed, and with no signer the property returns null.
            info.signingInfo.apkContentsSigners.firstOrNull()
        } else {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            info.signatures.firstOrNull()
        }

        if (signature == null) {
            return null
        }

        val md = MessageDigest.getInstance("SHA")
        val publicKey = md.digest(signature.toByteArray())
        // Each digest byte is masked with 0xff to drop the sign and printed as two lowercase hex
        // digits, so a SHA-1 digest gives 40 characters.
        return publicKey.joinToString(separator = "") { "%1\$02x".format(it.toInt() and 0xff) }
    }

fun Context.isAlpha(): Boolean {
    return packageName.contains("alpha")
}

fun Context.isBeta(): Boolean {
    return packageName.contains("beta")
}

fun Context.isRelease(): Boolean {
    // Release means neither alpha nor beta appears in the package name.
    return !isBeta() && !isAlpha()
}

fun getUserTimezone(): TimeZone {
    return if (TestUtils.isRunningTests) {
        // fixed timezone while running tests
        TimeZone.getTimeZone("America/Argentina/Buenos_Aires")
    } else {
        TimeZone.getDefault()
    }
}
