/*
 * Two operation names that can serve as a NetworkEvent's operation.
 */
package com.callevik.legacy.viewmodel

enum class GenericNetworkOperation {
    DEFAULT,
    LOAD_ADAPTER
}
