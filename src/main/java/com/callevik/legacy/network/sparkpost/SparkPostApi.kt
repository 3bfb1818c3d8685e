package com.callevik.legacy.network.sparkpost

import android.net.Uri
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import retrofit2.http.GET
import retrofit2.http.Url

interface SparkPostApi {
    /**
     * get the deeplink url redirected from the provided URL
     * @param [sparkpostUrl] the full spark post url to follow
     * @returns [SimpleCall] that contains the [Uri] of the redirect
     */
    @GET
    fun getDeeplinkUrl(@Url sparkpostUrl: String): SimpleCall<Uri>
}
