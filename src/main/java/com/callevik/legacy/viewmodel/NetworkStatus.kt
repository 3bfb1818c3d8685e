/*
 * States of a network operation as carried by a NetworkEvent.
 */
package com.callevik.legacy.viewmodel

enum class NetworkStatus {
    RUNNING,
    DONE,
    ERROR
}
