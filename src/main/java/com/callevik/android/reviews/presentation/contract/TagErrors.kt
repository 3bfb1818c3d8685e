/*
 * Distinguishes a failed GET request from a failed POST request.
 */
package com.callevik.android.reviews.presentation.contract

enum class TagErrors {
    GET_REQUEST_ERROR,
    POST_REQUEST_ERROR,
}
