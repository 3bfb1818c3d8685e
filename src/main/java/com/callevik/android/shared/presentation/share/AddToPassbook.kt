/*
 * Downloads a pass file from an entry's url and hands it to a wallet app, reporting each stage
 * through notifications or, when the reminder channel is off, long toasts. add issues a GET
 * request, maps the outcome to a ProbeResult, and resolve either shows an error notice or streams
 * the body into a file in Downloads while posting progress. After the copy, the file is marked
 * complete and a completion notice is shown. The file then opens in the wallet app named by the
 * companion constants if it is installed, otherwise the system downloads view opens. Every notice
 * is built with NOTIFICATION_ID.
 */
package com.callevik.android.shared.presentation.share

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import com.callevik.android.language.core.orElse
import com.callevik.android.language.core.closeables.use
import com.callevik.android.pushnotifications.domain.model.Message
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.android.pushnotifications.presentation.PushChannel
import com.callevik.app.presentation.R
import com.callevik.app.shared.baseapp.files.FileDescriptor
import com.callevik.app.shared.baseapp.files.NullInputStream
import com.callevik.app.shared.baseapp.files.SavableFile
import com.callevik.platform.models.PassbookEntry
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AddToPassbook(
    private val context: Context,
    private val packageManager: PackageManager,
    private val client: OkHttpClient,
    private val notificationPresenter: NotificationPresenter,
    private val mainScope: CoroutineScope,
) {

    /**
     * Channel id resolved once at construction; only updateProgress uses it, while the other
     * notices resolve it again on each call.
     */
    private val channel = notificationPresenter.getSafeChannelId(PushChannel.TICKET_REMINDERS)

    /**
     * Entry point; the blocking execute call runs on whatever dispatcher the caller uses, since
     * nothing here switches context.
     */
    suspend fun add(entry: PassbookEntry) = download(entry)

    /**
     * Requests the passbook's url first and maps the response to a probe result.
     * The remaining logic relies on the probe result to show the appropriate error, or proceed with the download of the passbook.
     */
    private suspend fun download(entry: PassbookEntry) {
        // Any exception from building or executing the call, such as a malformed url or no
        // network, becomes ConnectionError; a reply outside 2xx is classified by its status code
        // instead.
        val probe = runCatching { client.newCall(Request.Builder().url(entry.url).build()).execute() }
            .fold(
                onSuccess = {
                    if (it.isSuccessful) {
                        ProbeResult.Ok(it)
                    } else {
                        it.toProbeResult()
                    }
                },
                onFailure = { ProbeResult.ConnectionError },
            )
        resolve(probe, entry)
    }

    /**
     * Example: 401 gives Unauthenticated, 403 Unauthorized, 503 ServerDown, and 404 falls to
     * Unknown.
     */
    private fun Response.toProbeResult(): ProbeResult =
        when (code) {
            401 -> ProbeResult.Unauthenticated
            403 -> ProbeResult.Unauthorized
            in 500..599 -> ProbeResult.ServerDown
            else -> ProbeResult.Unknown
        }

    /**
     * Only Ok proceeds to the download; each error branch makes its string the receiver, so the
     * same text is both a notification field and the toast fallback in notify.
     */
    private suspend fun resolve(probe: ProbeResult, entry: PassbookEntry) =
        when (probe) {
            is ProbeResult.Ok -> performDownload(probe.response, entry)
            ProbeResult.Unauthenticated ->
                with(context.resources.getString(R.string.add_to_wallet_notification_unauthenticated_message)) {
                    val note = Message.Notification(
                        NOTIFICATION_ID,
                        notificationPresenter.getSafeChannelId(PushChannel.TICKET_REMINDERS),
                        context.resources.getString(R.string.add_to_wallet_notification_unauthenticated_title),
                        this,
                        "",
                    )
                    notify(note, this)
                }

            // Here the receiver is the title, so the title text, not the message, is what the
            // toast fallback shows.
            ProbeResult.Unauthorized ->
                with(context.resources.getString(R.string.add_to_wallet_notification_unauthorized_title)) {
                    val note = Message.Notification(
                        NOTIFICATION_ID,
                        notificationPresenter.getSafeChannelId(PushChannel.TICKET_REMINDERS),
                        this,
                        context.resources.getString(R.string.add_to_wallet_notification_unauthorized_message),
                        "",
                    )
                    notify(note, this)
                }
            ProbeResult.ConnectionError ->
                with(context.resources.getString(R.string.add_to_wallet_notification_no_connectivity_message)) {
                    val note = Message.Notification(
                        NOTIFICATION_ID,
                        notificationPresenter.getSafeChannelId(PushChannel.TICKET_REMINDERS),
                        context.resources.getString(R.string.add_to_wallet_notification_no_connectivity_title),
                        this,
                        "",
                    )
                    notify(note, this)
                }

            ProbeResult.ServerDown ->
                with(context.resources.getString(R.string.add_to_wallet_notification_server_down_message)) {
                    val note = Message.Notification(
                        NOTIFICATION_ID,
                        notificationPresenter.getSafeChannelId(PushChannel.TICKET_REMINDERS),
                        context.resources.getString(R.string.add_to_wallet_notification_server_down_title),
                        this,
                        "",
                    )
                    notify(note, this)
                }
            ProbeResult.Unknown -> showGenericErrorNotification()
        }

    /**
     * Picks the delivery: a notification when its channel is enabled, otherwise a long toast
     * launched in mainScope.
     */
    private fun notify(notification: Message.Notification, message: String) {
        if (notificationPresenter.notificationsEnabledForChannel(notification.channel)) {
            notificationPresenter.showNotification(notification)
        } else {
            mainScope.launch { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
        }
    }

    /**
     * Toasts only when the channel is disabled; with it enabled, the progress notification from
     * updateProgress announces the download. hasName picks which string formats the entry name.
     */
    internal fun notifyStart(entry: PassbookEntry) {
        if (!notificationPresenter.notificationsEnabledForChannel(
                notificationPresenter.getSafeChannelId(
                    PushChannel.TICKET_REMINDERS,
                ),
            )
        ) {
            mainScope.launch {
                Toast.makeText(
                    context,
                    context.resources.getString(
                        if (entry.hasName) {
                            R.string.add_to_wallet_notification_message
                        } else {
                            R.string.add_to_wallet_notification_title
                        },
                        entry.name,
                    ),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Any exception inside this block, including a failed write, ends in the generic error notice.
     */
    private fun performDownload(response: Response, entry: PassbookEntry) {
        runCatching {
            use(response, SavableFile(context, FileDescriptor.Downloads(entry.fileName))) { _, file ->
                val contentLength = response.body?.contentLength().orElse { -1L }
                val inputStream = response.body?.byteStream().orElse { NullInputStream() }
                val outputStream = file.stream

                // An invalid file skips the copy and the completion steps and shows the generic
                // error.
                if (file.valid) {
                    notifyStart(entry)
                    downloadWithProgress(inputStream, outputStream) {
                        // Converts bytes copied to a percentage with integer division, e.g. 16384
                        // of 20000 bytes gives 1638400 / 20000 = 81.
                        updateProgress((it * 100 / contentLength).toInt(), entry)
                    }
                    onDownloadCompleted(file, entry)
                } else {
                    showGenericErrorNotification()
                }
            }
        }.getOrElse {
            showGenericErrorNotification()
        }
    }

    /**
     * complete is called before the location is read and before any app is asked to open the file.
     */
    internal fun onDownloadCompleted(file: SavableFile, entry: PassbookEntry) {
        file.complete()
        val absolutePath = file.location.absolutePath
        showDownloadComplete(absolutePath, entry.name)
        if (isPassbookInstalled()) {
            context.startActivity(getIntent(file))
        } else {
            openInFiles(file)
        }
    }

    /**
     * getPackageInfo throws when the package is absent, which runCatching turns into false.
     */
    private fun isPassbookInstalled(): Boolean = runCatching {
        packageManager.getPackageInfo(PASSWALLET_PACKAGE_ID, 0)
    }.isSuccess

    /**
     * Targets the wallet activity explicitly and grants it read access to the file uri; NEW_TASK
     * is set because context need not be an Activity.
     */
    private fun getIntent(file: SavableFile) = Intent(Intent.ACTION_VIEW).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION

        setClassName(PASSWALLET_PACKAGE_ID, PASSWALLET_MAIN_ACTIVITY)
        addCategory(Intent.CATEGORY_BROWSABLE)
        setDataAndType(file.uri, PASSBOOK_DATA_TYPE)
    }

    /**
     * Falls back to the system downloads list; a failure to start it is captured in the Result,
     * which onDownloadCompleted discards.
     */
    @VisibleForTesting
    private fun openInFiles(file: SavableFile): Result<Unit> = runCatching {
        context.startActivity(
            Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                },
        )
    }

    @VisibleForTesting
    internal fun downloadWithProgress(
        inputStream: InputStream,
        outputStream: OutputStream,
        onProgress: (Long) -> Unit,
    ) {
        // Copies in 8 KiB chunks until read returns -1, reporting the running total after each
        // write; e.g. a 20000-byte stream read in full chunks reports 8192, 16384, then 20000.
        use(inputStream, outputStream) { input, output ->
            var downloaded = 0L
            val data = ByteArray(8 * 1024)
            while (true) {
                val read = input.read(data)
                if (read == -1) {
                    break
                }
                output.write(data, 0, read)
                downloaded += read
                onProgress(downloaded)
            }
        }
    }

    /**
     * uri receives the file's absolute path and is stored as the notification's last field; an
     * empty name selects the default message, which still receives name as a format argument.
     */
    private fun showDownloadComplete(uri: String, name: String) {
        with(
            context.resources.getString(
                if (name.isNotEmpty()) {
                    R.string.add_to_wallet_notification_completed_message
                } else {
                    R.string.add_to_wallet_notification_completed_message_default
                },
                name,
            ),
        ) {
            val notification = Message.Notification(
                NOTIFICATION_ID,
                notificationPresenter.getSafeChannelId(PushChannel.TICKET_REMINDERS),
                context.resources.getString(R.string.add_to_wallet_notification_completed_title),
                this,
                uri,
            )
            notify(notification, this)
        }
    }

    @VisibleForTesting
    internal fun updateProgress(progress: Int, entry: PassbookEntry) {
        // Posted directly even when the channel is disabled, unlike notices sent through notify;
        // the maximum of 100 makes progress a percentage.
        notificationPresenter.showNotification(
            Message.Ongoing(
                NOTIFICATION_ID,
                channel,
                context.resources.getString(
                    if (entry.hasName) {
                        R.string.add_to_wallet_notification_message
                    } else {
                        R.string.add_to_wallet_notification_title
                    },
                    entry.name,
                ),
                100,
                progress,
                false,
            ),
        )
    }

    @VisibleForTesting
    internal fun showGenericErrorNotification() {
        with(context.resources.getString(R.string.add_to_wallet_notification_unknown_message)) {
            val note = Message.Notification(
                NOTIFICATION_ID,
                notificationPresenter.getSafeChannelId(PushChannel.TICKET_REMINDERS),
                context.resources.getString(R.string.add_to_wallet_notification_unknown_title),
                this,
                "",
            )
            notify(note, this)
        }
    }

    /**
     * Outcome of the initial request; only Ok carries the response, which performDownload then
     * reads.
     */
    private sealed class ProbeResult {
        class Ok(val response: Response) : ProbeResult()
        data object Unauthenticated : ProbeResult()
        data object Unauthorized : ProbeResult()
        data object ServerDown : ProbeResult()
        data object ConnectionError : ProbeResult()
        data object Unknown : ProbeResult()
    }

    /**
     * The package and activity names identify the wallet app used by isPassbookInstalled and
     * getIntent, and the MIME type tags the file passed to it.
     */
    private companion object {
        const val NOTIFICATION_ID = 90284
        const val PASSWALLET_PACKAGE_ID = "com.attidomobile.passwallet"
        const val PASSWALLET_MAIN_ACTIVITY = "com.attidomobile.passwallet.ui.main.MainActivity"
        const val PASSBOOK_DATA_TYPE = "application/vnd.apple.pkpass"
    }
}
