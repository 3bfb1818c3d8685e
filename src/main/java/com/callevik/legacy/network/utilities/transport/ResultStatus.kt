package com.callevik.legacy.network.utilities.transport

enum class ResultStatus {
    SUCCESS,
    UNSUCCESS,
    INVALID_AUTHORIZATION,
    NETWORK_CONNECTION_TIMEOUT,
    NETWORK_SOCKET_TIMEOUT,
    NETWORK_HOST_CONNECT_ISSUE,
    HTTP_ILLEGAL_STATE,
    HTTP_UNKNOWN_HOST_NAME,
    SERVER_ISSUE,
    JSON_ISSUE,
    INPUT_STREAM_CONVERSION_ISSUE,
    NO_RESULTS,
    EMPTY_DATASET,
    SSL_CERTIFICATE_ERROR,

    /**
     * Result code returned when the requested resource is no longer available (a 404 response)
     */
    RESOURCE_UNAVAILABLE,
    /**
     * Result code returned when the request is bad and cannot be fulfilled (a 400 response)
     */
    BAD_REQUEST,

    HIT_RATE_LIMIT;

    companion object {
        /**
         * This method is to convert server response code into ResultStatus
         *
         * @param code from server response
         * @return the matching ResultStatus
         */
        @JvmStatic
        fun getServerResponse(code: Int) = when (code) {
            // Any of these 2xx codes counts as success; other 2xx codes fall through to UNSUCCESS.
            200, 201, 204 -> SUCCESS
            404 -> RESOURCE_UNAVAILABLE
            400 -> BAD_REQUEST
            401 -> INVALID_AUTHORIZATION
            else -> UNSUCCESS
        }
    }
}
