/*
 * Builds Retrofit services and the shared Gson configuration. createWebService targets the API
 * host's /v3/ path, converts bodies with gson() and registers the paginated and simple call
 * adapter factories. The SparkPost service uses a client that does not follow redirects and only
 * its own adapter factory. gsonBuilder sets snake-case field names, writes nulls, adds the
 * flattening, calendar, date and pair adapters, and adds contract validation when requested.
 * getAllPagesSynchronous repeats a paginated call, passing each response's pagination into the
 * next request.
 */
package com.callevik.legacy.network.utilities.retrofit

import android.content.Context
import android.util.Pair
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.network.CalendarTypeAdapter
import com.callevik.legacy.models.network.FlattenTypeAdapterFactory
import com.callevik.legacy.network.sparkpost.SparkPostApi
import com.callevik.legacy.network.sparkpost.SparkPostCallAdapter
import com.callevik.legacy.network.utilities.getNetworkLogger
import com.callevik.legacy.network.utilities.settings.getApiHost
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitTools {
    companion object {

        fun <T> createWebService(context: Context, webService: Class<T>): T {
            return Retrofit.Builder()
                    .baseUrl(context.getApiHost() + "/v3/")
                    .client(HttpClientFactory.getCallevikApiHttpClient(context))
                    .addConverterFactory(GsonConverterFactory.create( gson() ))
                    .addCallAdapterFactory(PaginatedCallAdapter.Factory(context.getNetworkLogger()))
                    .addCallAdapterFactory(SimpleCallAdapter.Factory(context.getNetworkLogger()))
                    .build()
                    .create(webService)
        }

        fun createSparkPostWebservice(context: Context): SparkPostApi {
            return Retrofit.Builder()
                    .baseUrl("https://clicks.callevik.com/")
                    .client(HttpClientFactory.getExternalOkHttpClient(context, followRedirections = false))
                    .addCallAdapterFactory(SparkPostCallAdapter.Factory(context.getNetworkLogger()))
                    .build()
                    .create(SparkPostApi::class.java)
        }

        /**
         * Creates a GSON to turn API responses into Callevik model objects.
         * @param validateContract defaults true.
         * @param contractPolicy defaults [ValidationPolicy.STRICT]. Will only be used if  [validateContract] is true.
         * Contract validation is skipped for [ValidationPolicy.NONE].
         */
        fun gson(
                validateContract: Boolean = true,
                contractPolicy: ValidationPolicy = ValidationPolicy.STRICT
        ): Gson {
            return gsonBuilder(validateContract, contractPolicy).create()
        }

        fun gsonBuilder(validateContract: Boolean, contractPolicy: ValidationPolicy): GsonBuilder {
            val builder = GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .serializeNulls()
            builder.registerTypeAdapterFactory(FlattenTypeAdapterFactory())
            // registerTypeAdapter matches only the exact type, so GregorianCalendar and Calendar
            // each need their own registration.
            builder.registerTypeAdapter(GregorianCalendar::class.java, CalendarTypeAdapter())
            builder.registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())
            builder.registerTypeAdapter(Date::class.java, JavaDateDeserializer())
            builder.registerTypeAdapter(Pair::class.java, PairDeserializer())
            // validateContract false and policy NONE both skip the two validation factories, so
            // gson(contractPolicy = ValidationPolicy.NONE) behaves like gson(validateContract =
            // false).
            if (validateContract && contractPolicy !== ValidationPolicy.NONE) {
                builder.registerTypeAdapterFactory(ContractValidationAdapterFactory())
                builder.registerTypeAdapterFactory(ContractPolicyAdapterFactory(contractPolicy))
            }
            return builder
        }

        @Deprecated("")
        @Throws(ConnectionException::class)
        fun <T> getAllPagesSynchronous(
                maxPages: Int,
                call: (Pagination?) -> PaginatedCall<T>
        ): List<T> {
            // A null pagination is handed to the call factory for the first request.
            var page: Pagination? = null
            val resultList = ArrayList<T>()
            var counter = 0
            do {
                // An exception from any page propagates, and the items already collected are
                // discarded.
                val call = call(page).execute()
                resultList.addAll(call.list)
                page = call.pagination
            } while (page != null && page.hasMoreItems && ++counter < maxPages)
            return resultList
        }
    }
}
