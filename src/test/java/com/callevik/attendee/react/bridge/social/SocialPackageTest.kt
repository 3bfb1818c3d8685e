package com.callevik.attendee.react.bridge.social

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.HostPromise
import com.callevik.attendee.react.bridge.ShadowArguments
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The social bridge as the JavaScript host gets it from SocialPackage and calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class SocialPackageTest {

    /** The phone book: one row per number, as the contacts provider answers. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(Phone.DATA1, Phone.CONTACT_ID)).apply {
                addRow(arrayOf("+1 555 0100", 1L))
                addRow(arrayOf("+15550100", 1L))
                addRow(arrayOf("+1 555 0199", 1L))
                addRow(arrayOf(null, 2L))
                addRow(arrayOf("+44 20 7946 0000", 3L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun `ContactBook gives each contact's numbers once, without spaces, and skips contacts without one`() {
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val calls = mutableListOf<String>()
        val analytics = object : NativeBridgePerformanceAnalytics {
            override fun trackBridgeCalled(bridgeName: String, functionName: String) {
                calls += "$bridgeName.$functionName"
            }
        }
        val module = SocialPackage(LoggerModule().provideLogger(), CoroutineScope(Dispatchers.IO), analytics)
            .createNativeModules(BridgeReactContext(ApplicationProvider.getApplicationContext())).single()
        assertEquals("ContactBook", module.name)
        val getContacts = module.javaClass.methods.single { it.name == "getContacts" && it.isAnnotationPresent(ReactMethod::class.java) }

        val promise = HostPromise()
        getContacts.invoke(module, promise)

        val contacts = promise.await() as ReadableArray
        val numbers = (0 until contacts.size()).map { i ->
            contacts.getMap(i)!!.getArray("phoneNumbers")!!.toArrayList()
        }
        assertEquals(listOf(listOf("+15550100", "+15550199"), listOf("+442079460000")), numbers)
        assertEquals(listOf("ContactBook.getContacts"), calls)
    }
}
