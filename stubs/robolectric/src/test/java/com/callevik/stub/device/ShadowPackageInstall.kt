// Stand-in for the device's package manager installing the app (a Robolectric shadow of the framework's
// android.content.pm.PackageParser): the app's process takes its package's name, as the package manager
// names it when the manifest gives none. Robolectric parses the app's package without that step, and
// WorkManager runs work only in the main process (ApplicationInfo.processName).
package com.callevik.stub.device

import android.content.pm.PackageParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File

@Implements(PackageParser::class, isInAndroidSdk = false)
class ShadowPackageInstall {
    @RealObject
    private lateinit var parser: PackageParser

    @Implementation
    fun parsePackage(file: File, flags: Int): PackageParser.Package =
        reflector(Parser::class.java, parser).parsePackage(file, flags).apply {
            if (applicationInfo.processName == null) applicationInfo.processName = packageName
        }

    @ForType(PackageParser::class)
    private interface Parser {
        @Direct
        fun parsePackage(file: File, flags: Int): PackageParser.Package
    }
}
