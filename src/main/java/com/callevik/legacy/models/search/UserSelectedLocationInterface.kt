/*
 * Hilt entry point in the singleton component, letting code outside injection fetch the
 * NotifyUserSelectedLocationChanged instance.
 */
package com.callevik.legacy.models.search

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserSelectedLocationInterface {
    val notifyUserSelectedLocationChanged: NotifyUserSelectedLocationChanged
}
