/*
 * Checks the query parameters ShareUrl adds to a shared link, parsing its value with OkHttp's
 * toHttpUrl so each parameter can be read by name. shareUrl fixes the affiliate code, share source
 * and origin, and varies only the base URL, experiment and sharer id.
 */
package com.callevik.android.features.share

import com.callevik.android.features.share.domain.model.ShareUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShareUrlTest {

    private fun shareUrl(baseUrl: String, utmExperiment: String?, sharingUserId: String?) = ShareUrl(
        baseUrl = baseUrl,
        affiliateCode = "ebdssbdestsearch",
        shareSource = "event",
        origin = "event_detail",
        utmExperiment = utmExperiment,
        sharingUserId = sharingUserId,
    )

    @Test
    fun `a shared link carries the affiliate code, the android share source and the sharer, replacing an old aff`() {
        // The base URL already carries aff=old, so the checks below show ShareUrl replaces that
        // parameter rather than adding a second one.
        val url = shareUrl("https://www.callevikstub.com/e/concert-1?aff=old", "exp-a", "u-42").value.toHttpUrl()

        assertEquals("ebdssbdestsearch", url.queryParameter("aff"))
        assertEquals(1, url.queryParameterValues("aff").size)
        // The share source "event" comes out as "event_android".
        assertEquals("event_android", url.queryParameter("utm_share_source"))
        assertEquals("exp-a", url.queryParameter("utm_experiment"))
        // The sharer's id is carried in the sg parameter.
        assertEquals("u-42", url.queryParameter("sg"))
    }

    @Test
    fun `without an experiment or a signed-in sharer those parameters are left out, and a bad url is kept as it is`() {
        val url = shareUrl("https://www.callevikstub.com/e/concert-1", null, null).value.toHttpUrl()

        assertNull(url.queryParameter("utm_experiment"))
        assertNull(url.queryParameter("sg"))
        // A string OkHttp cannot parse comes back unchanged, so value is compared as a plain
        // string. Calling toHttpUrl on it would throw IllegalArgumentException.
        assertEquals("not a url", shareUrl("not a url", "exp-a", "u-42").value)
    }
}
