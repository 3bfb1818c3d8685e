/*
 * Checks that BaseCall.handleServerError throws ArgumentsException for a 400 whose body names
 * ARGUMENTS_ERROR, and that a field whose detail list starts with an object, or is empty, maps to
 * the OTHER code.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.network.utilities.transport.ArgumentsException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseCallTest {

    @Test
    fun `an argument error whose entry is led by an object or is empty is reported as an arguments error`() {
        val body = """{"error":"ARGUMENTS_ERROR","error_detail":{"ARGUMENTS_ERROR":{"email":[{"code":"INVALID"}],"name":[]}}}"""
        val response = Response.error<Any>(400, body.toResponseBody("application/json".toMediaType()))

        try {
            BaseCall.handleServerError(response)
            // Reaching fail means nothing was thrown; any exception other than ArgumentsException
            // also fails the test, since only that type is caught.
            fail("handleServerError returned for a 400")
        } catch (e: ArgumentsException) {
            assertEquals(ArgumentsException.ArgumentsErrorCode.OTHER, e.problemWithKey("email"))
            assertEquals(ArgumentsException.ArgumentsErrorCode.OTHER, e.problemWithKey("name"))
        }
    }
}
