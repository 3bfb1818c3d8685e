/*
 * Declares one nullable, read-write profile property whose storage each implementation decides.
 */
package com.callevik.auth

interface FacebookProfileStorage {
    var facebookProfile: FacebookProfile?
}
