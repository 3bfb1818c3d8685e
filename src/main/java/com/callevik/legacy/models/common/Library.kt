/*
 * Describes a third-party library by name, author, year and license. The year is kept as text
 * rather than a number.
 */
package com.callevik.legacy.models.common

data class Library(
    val name: String,
    val author: String,
    val year: String,
    val license: License
) {
    /**
     * Each constant pairs the label to display with the address of its license text. Neither value
     * is checked or fetched here.
     */
    enum class License(val displayName: String, val url: String) {
        APACHE_2("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0"),
        BSD2("BSD (2 clause)", "https://opensource.org/licenses/BSD-2-Clause"),
        BSD3("BSD (3 clause)", "https://opensource.org/licenses/BSD-3-Clause"),
        FACEBOOK("Facebook Platform License", "https://github.com/facebook/facebook-android-sdk/blob/master/LICENSE.txt"),
        MPL("Mozilla Public License 1.1", "https://www.mozilla.org/en-US/MPL/1.1/"),
        ISC("ISC License", "https://opensource.org/licenses/ISC"),
        MIT("MIT", "https://opensource.org/licenses/MIT"),
        ANDROID_CODE("Android Software Development Kit License", "https://developer.android.com/studio/terms.html"),
        PAYPAL("Paypal", "https://github.com/paypal/paypal-here-sdk-android-distribution/blob/master/LICENSE.md")
    }
}
