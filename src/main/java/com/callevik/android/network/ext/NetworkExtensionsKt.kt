/*
 * Converts throwables from network calls into NetworkFailure values. Connection, host, timeout and
 * parsing exceptions map by their type, keeping the exception message or a fixed text when it is
 * null. An HttpException is first turned into an HttpErrorDto from its error body, then sorted by
 * HTTP code range into client or server failures.
 */
package com.callevik.android.network.ext

import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.language.core.orElse
import com.callevik.android.language.core.result.filterNotNull
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.EOFException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets

/**
 * Branches are checked in order; in the HttpException branch this is smart-cast, so the call
 * resolves to the more specific HttpException extension below instead of recursing.
 */
fun Throwable.networkFailure(moshi: Moshi): NetworkFailure = when (this) {
    is ConnectException -> NoInternet(message ?: "Connection error")
    is UnknownHostException -> NoInternet(message ?: "Unknown host error")
    is SocketTimeoutException -> Timeout(message ?: "Timeout reached error ")
    is EOFException -> UnableToParse(message ?: "End of file/stream exception error")
    is JsonDataException -> UnableToParse(message ?: "Error parsing Json data error")
    is HttpException -> networkFailure(moshi)
    else -> Unknown(message ?: "Unknown error")
}

fun HttpException.networkFailure(moshi: Moshi): NetworkFailure {

    // Parsing happens before the code check, so every branch below has a DTO.
    val httpErrorDto = parseError(response()?.errorBody(), moshi, code(), message())

    // The range uses the real HTTP code, while client mapping switches on the DTO statusCode taken
    // from the body: a 400 whose body says 401 becomes UnauthorizedAccess.
    return when (code()) {
        in 400..499 -> mapClientFailures(httpErrorDto)
        in 500..599 -> mapServerFailures(httpErrorDto)
        else -> Unknown(message ?: "Unknown error")
    }
}

private fun mapServerFailures(dto: HttpErrorDto) =
    ServerFailure(dto.error, dto.statusCode.toString())


private fun mapClientFailures(dto: HttpErrorDto) = when (dto.statusCode) {
    // A 400 with error INVALID_AUTH is treated like 401; any other 400 is a bad request.
    400 -> when (dto.error) {
        "INVALID_AUTH" -> ClientFailure.UnauthorizedAccess(dto.error, dto.statusCode.toString())
        else -> ClientFailure.BadRequest(dto.error, dto.statusCode.toString())
    }
    401 -> ClientFailure.UnauthorizedAccess(dto.error, dto.statusCode.toString())
    403 -> ClientFailure.ForbiddenAccess(dto.error, dto.statusCode.toString())
    404 -> ClientFailure.ResourceNotFound(dto.error, dto.statusCode.toString())
    else -> ClientFailure.Default(dto.error, dto.statusCode.toString())
}

private fun parseError(body: ResponseBody?, moshi: Moshi, code: Int, message: String?): HttpErrorDto {
    val adapter = moshi.adapter(HttpErrorDto::class.java)
    // Exceptions from reading or parsing are caught, and the fallback uses the HTTP code as
    // statusCode.
    return runCatching {
        // Reads a copy of the buffered body so the buffer itself is left untouched.
        body?.source()?.use { source ->
            adapter.fromJson(source.buffer.clone().readString(StandardCharsets.UTF_8))
        }
    }.filterNotNull().getOrElse {
        // fallback in case the error message is not matching the schema.
        HttpErrorDto(code, message.orElse { code.defaultMessage })
    }
}

/**
 * Exact codes match before the ranges: 402 gives Client failure, 503 Server failure, 302 Unknown.
 */
val Int.defaultMessage: String
    get() = when (this) {
        400 -> "Bad request"
        404 -> "Resource not found"
        403 -> "Forbidden access"
        401 -> "Unauthorized access"
        in 400..499 -> "Client failure"
        in 500..599 -> "Server failure"
        else -> "Unknown"
    }
