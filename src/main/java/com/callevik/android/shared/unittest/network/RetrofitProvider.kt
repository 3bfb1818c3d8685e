/*
 * Builds the Retrofit, Moshi and ApiCallProcessor instances that unit tests use against a local
 * server. One OkHttpClient and one Moshi converter factory are created when the file loads and are
 * shared by every retrofit call. By contrast, moshi() builds a new Moshi on each call.
 */
package com.callevik.android.shared.unittest.network

import com.callevik.android.network.adapter.HexColorAdapter
import com.callevik.android.network.adapter.LocalDateAdapter
import com.callevik.android.network.adapter.LocalDateTimeAdapter
import com.callevik.android.network.adapter.LocalTimeAdapter
import com.callevik.android.network.adapter.ZoneIdAdapter
import com.callevik.android.network.adapter.ZonedDateTimeAdapter
import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.processor.ApiCallProcessor
import com.nhaarman.mockitokotlin2.mock
import com.squareup.moshi.Moshi

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Each timeout is one second, so a stalled request fails after about a second.
 */
private val client = OkHttpClient.Builder()
    .connectTimeout(1, TimeUnit.SECONDS)
    .readTimeout(1, TimeUnit.SECONDS)
    .writeTimeout(1, TimeUnit.SECONDS)
    .build()

private val converterFactory = MoshiConverterFactory.create(moshi())

/**
 * Registers the date, time, zone and hex color adapters, so response bodies using those types can
 * be decoded.
 */
fun moshi(): Moshi =
    Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalTimeAdapter())
        .add(ZoneIdAdapter())
        .add(HexColorAdapter())
        .build()

fun retrofit(baseUrl: HttpUrl): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(converterFactory)
        .build()

/**
 * By default the unauthorized-access notifier is a Mockito mock, so tests that don't supply one
 * need not stub it.
 */
fun apiCallProcessor(
    notifyUnauthorizedAccess: NotifyUnauthorizedAccess = mock()
): ApiCallProcessor = ApiCallProcessor(moshi(), notifyUnauthorizedAccess)
