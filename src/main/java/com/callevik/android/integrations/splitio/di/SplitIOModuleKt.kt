/*
 * Declares the feature_flags Preferences DataStore as a top-level Context delegate, which keeps a
 * single store instance per process.
 */
@file:JvmName("SplitIOModuleKt")

package com.callevik.android.integrations.splitio.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

val Context.featureFlagsDataStore: DataStore<Preferences> by preferencesDataStore(name = "feature_flags")
