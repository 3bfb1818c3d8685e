/*
 * Adapts Retrofit methods declared to return PaginatedCall<X> so that they fetch the raw response
 * body and parse it themselves into a PaginatedList of X. Factory checks the declared return type,
 * takes X as the element type and builds an adapter. The adapter wraps each Retrofit call in
 * PaginatedCallImpl, which runs through BaseCall's executeCall and supplies parseResponse. Parsing
 * reads the body as one JSON object, takes its "pagination" entry as the page info and joins every
 * other array entry into one list.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.android.network.logging.NetworkLogger
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.network.HasExpansions
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.Executor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class PaginatedCallAdapter<T>(
        private val mListElementType: Type,
        private val mCallbackExecutor: Executor,
        private val networkLogger: NetworkLogger
) : CallAdapter<ResponseBody, PaginatedCall<T>> {

    override fun responseType(): Type {
        // Asking for a plain ResponseBody hands the raw body to parseResponse instead of
        // Retrofit's converters.
        return ResponseBody::class.java
    }

    override fun adapt(call: Call<ResponseBody>): PaginatedCall<T> {
        return PaginatedCallImpl(call, mListElementType, mCallbackExecutor, networkLogger = networkLogger)
    }

    class PaginatedCallImpl<T>(
            call: Call<ResponseBody>,
            listElementType: Type,
            callbackExecutor: Executor?,
            private val gson: Gson = RetrofitTools.gson(),
            networkLogger: NetworkLogger
    ) : BaseCall<PaginatedList<T>>(call, listElementType, callbackExecutor, networkLogger), PaginatedCall<T> {

        @Throws(ConnectionException::class)
        override fun execute(): PaginatedList<T> {
            return executeCall()
        }

        @Throws(ConnectionException::class)
        override fun parseResponse(body: ResponseBody): PaginatedList<T> {
            val reader = gson.newJsonReader(body.charStream())
            // The body is closed in finally, even when reading fails; a Gson parse error here
            // propagates as Gson's own exception, not as ConnectionException.
            val jsonBody: JsonObject = try {
                gson.fromJson(reader, JsonObject::class.java)
            } finally {
                body.close()
            }

            val list = ArrayList<T>()
            var pagination: Pagination? = null
            var foundList = false

            try {
                // Arrays are appended in entry order and other non-array entries are ignored, so
                // {"pagination":{..},"events":[a,b],"tags":[c]} yields [a, b, c].
                for ((key, value) in jsonBody.entrySet()) {
                    if (key == "pagination") {
                        pagination = gson.fromJson(value, Pagination::class.java)
                    } else if (value.isJsonArray) {
                        foundList = true

                        // elementType is the listElementType handed to BaseCall, which is X from
                        // PaginatedCall<X>.
                        val listType = TypeToken.getParameterized(ArrayList::class.java, elementType).type
                        val partial = gson.fromJson<List<*>>(value, listType)
                        // we give a pass to expanded expansions here
                        for (`object` in partial) {
                            if (`object` is HasExpansions) {
                                `object`.checkProperlyExpanded(true)
                            }
                        }

                        list.addAll(partial as Collection<T>)
                    }
                }
            } catch (e: JsonParseException) {
                throw ConnectionException("Malformed paginated response: $e", ResultStatus.JSON_ISSUE, e, true)
            }

            // Both parts are required: {"pagination":{..}} alone fails, while an empty array still
            // counts as a found list.
            if (pagination == null || !foundList) {
                throw ConnectionException("Malformed paginated response", ResultStatus.JSON_ISSUE, 0)
            }
            return PaginatedList(pagination, list)
        }

        override fun cancel() {
            call.cancel()
        }
    }

    class Factory(private val networkLogger: NetworkLogger) : CallAdapter.Factory() {

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try the next registered adapter factory.
            if (getRawType(returnType) !== PaginatedCall::class.java) {
                return null
            }
            if (returnType !is ParameterizedType) {
                throw IllegalStateException("must have generic type (e.g., PaginatedCall<Event>)")
            }
            // Upper bound of the first type argument: PaginatedCall<out Event> gives Event.
            val elementType = getParameterUpperBound(0, returnType)
            val callbackExecutor = retrofit.callbackExecutor()
            // Retrofit must supply a callback executor, or the !! throws here while building the
            // service.
            return PaginatedCallAdapter<Any>(elementType!!, callbackExecutor!!, networkLogger)
        }
    }
}
