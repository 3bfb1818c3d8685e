/*
 * Builds localized web links by putting a domain suffix, chosen from the default locale, into
 * fixed URL templates. getDefaultLocaleTLD looks the locale string (such as "en_GB") up in
 * helpDocAvailableTLD and falls back to ".com"; getDefaultLocaleLanguage does the same in
 * helpDocLanguageUrlPart and falls back to the locale string itself. Each call reads
 * Locale.getDefault() afresh, so a locale change takes effect on the next call.
 */
package com.callevik.legacy.network.utilities.transport

import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import java.util.Locale

class LocalizedHostProvider {

    companion object {

        fun getHelpUrl(): String {
            return String.format("https://www.callevik%s/support", getDefaultLocaleTLD())
        }

        fun getTosUrl(): String {
            return String.format("https://www.callevik%s/tos/", getDefaultLocaleTLD())
        }

        fun getCommunityGuidelinesUrl(): String {
            // The language part is "fr_CA" for fr_CA and "es" for es_US; any other locale, e.g.
            // de_DE, is passed through as its full locale string.
            return String.format("https://www.callevik%s/support/articleredirect?anum=26182&lg=%s",
                    getDefaultLocaleTLD(), getDefaultLocaleLanguage())
        }

        fun getCookieUrl(): String {
            return String.format("https://www.callevik%s/cookies/", getDefaultLocaleTLD())
        }

        fun getCloseAccountUrl(): String {
            return String.format("https://www.callevik%s/account-settings/close-account/", getDefaultLocaleTLD())
        }

        fun getAccountClosedUrl(): String {
            return String.format("https://www.callevik%s/account-close", getDefaultLocaleTLD())
        }

        /**
         * The only link that ignores the locale; it always uses the .com suffix.
         */
        fun getAccessibilityUrl(): String {
            return "https://www.callevik.com/l/accessibility/"
        }

        fun getPrivacyPolicyUrl(): String {
            return String.format("https://www.callevik%s/privacypolicy/", getDefaultLocaleTLD())
        }

        fun getHomepageUrl(): String {
            return String.format("https://www.callevik%s/", getDefaultLocaleTLD())
        }

        fun getDefaultLocaleTLD(): String {
            // The lookup needs an exact match on the full locale string, so a locale with a script
            // or variant, or one not in the map such as en_ZA, falls back to ".com".
            val lang = helpDocAvailableTLD[Locale.getDefault().toString()].nullIfNullOrEmpty()
            return lang ?: ".com"
        }

        fun getDefaultLocaleLanguage(): String {
            val localeLang = helpDocLanguageUrlPart[Locale.getDefault().toString()].nullIfNullOrEmpty()
            return localeLang ?: Locale.getDefault().toString()
        }

        /** Property forms of the two above, as the settings screens read them. */
        val defaultLocaleTLD: String
            /**
             * The JvmName keeps this getter from clashing on the JVM with the
             * getDefaultLocaleTLD() function, which would otherwise share its name.
             */
            @JvmName("defaultLocaleTLD") get() = getDefaultLocaleTLD()

        val defaultLocaleLanguage: String
            @JvmName("defaultLocaleLanguage") get() = getDefaultLocaleLanguage()

        fun getWhitheListTLD(): List<String> {
            // Returns the map's values in insertion order, duplicates included (".ca" and ".es"
            // each appear twice).
            return helpDocAvailableTLD.values.toList()
        }
    }
}
