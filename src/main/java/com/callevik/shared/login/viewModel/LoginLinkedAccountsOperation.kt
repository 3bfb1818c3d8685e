/*
 * A single-value enum naming the linked-accounts login operation.
 */
package com.callevik.shared.login.viewModel

enum class LoginLinkedAccountsOperation {
    LOGIN_LINKED_ACCOUNTS
}
