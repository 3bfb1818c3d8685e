/*
 * Builds a searchable debug settings screen whose rows all live in one mutable list shared with
 * SettingsAdapter. createBinding creates that list through getItems, attaches the adapter and then
 * appends the push-token rows. The coroutine started in getItems later inserts the main sections
 * at the top, including the rows from the subclass's appSetup. Every asynchronous insertion is
 * reported to the adapter by position. Server rows store the chosen host through setHost and then
 * restart the process with a deep-link intent, while onResume turns shared login view-model states
 * into toasts.
 */
package com.callevik.shared.debug

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.android.configuration.environment.usecase.SetHost
import com.callevik.android.di.IoDispatcher
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.auth.Authentication
import com.callevik.auth.CredentialsStorage
import com.callevik.integrations.leakcanary.MemoryLeakDetectorWrapper
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.components.ui.LegacyToastManager.ToastMode.ERROR
import com.callevik.legacy.components.ui.LegacyToastManager.ToastMode.INFO
import com.callevik.legacy.components.ui.LegacyToastManager.ToastMode.INFO_PLUS_ICON
import com.callevik.legacy.components.ui.LegacyToastManager.ToastMode.SUCCESS
import com.callevik.legacy.components.ui.LegacyToastManager.ToastMode.WARNING
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsAdapter
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRowType
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.debug.usecase.GetBrazePushToken
import com.callevik.shared.debug.usecase.GetFirebasePushToken
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CopyToClipboard
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel

import java.util.Random

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

/**
 * Host values passed to setHost and compared with getHost's result. HOST_QA is also the prefix of
 * reserved QA hosts, which are built by appending a number, so "evbqa" plus "7" gives "evbqa7".
 */
private const val HOST_LIVE = "callevik"
private const val HOST_STAGE = "evbstage"
private const val HOST_QA = "evbqa"
private const val HOST_DEV = "evbdev"

/**
 * Fixed link used in two places: as the input of the deep-link URL lookup row, and, converted to a
 * Uri, as the simulated deep link handed to openDeeplinkActivity.
 */
private const val SPARKPOST_LINK = "https://clicks.mailer.example/f/a/ec9TgcvdbISKw8HQlpKfTg~~/AAQxAQA~/RgRhzHgwP4RXAWh0dHBzOi8vd3d3LmV2ZW50YnJpdGUuY29tL2UvdmlydHVhbC1qYW51YXJ5LTgtMTUtMjItMjktd3JpdGUtdG8tY2hhbmdlLXRoZS13b3JsZC1zZXJpZXMtdGlja2V0cy0xMjg4ODQ2OTQ1OTE_dXRtX3NvdXJjZT1ldmVudGJyaXRlJnV0bV9tZWRpdW09ZW1haWwmdXRtX2NhbXBhaWduPW5ld3NsZXR0ZXJfZWRpdG9yaWFsJnV0bV9jb250ZW50PWxvYy4xMDE3MzU4MzUucjIwMjBfNTMmdXRtX3Rlcm09ZWJlbW5zdXNlcmluc2lnaHQmcmVmPWViZW1uc3VzZXJpbnNpZ2h0JmFmdT0zMzM3Mjk3NDYxMzkmcmFuaz0xJnJlY29tbWVuZGVkX2V2ZW50c19xdWFudGl0eT0xNSZhZmY9ZWJlbW5zdXNlcmluc2lnaHRXA3NwY0IKX9qwROtfVtp81FIWanVhbi52YWxsZWpvQGV2YnFhLmNvbVgEAAAAAA~~"

/**
 * Subclasses supply their own rows through appSetup and their own deep-link handling through
 * openDeeplinkActivity. All injected lateinit fields must be set before createBinding runs,
 * because the row builders and click handlers read them directly.
 */
abstract class SharedDebugFragment : CommonFragment<SettingsFragmentBinding>() {

    @Inject
    lateinit var getHost: GetHost

    @Inject
    lateinit var setHost: SetHost

    @Inject
    lateinit var getFirebasePushToken: GetFirebasePushToken

    @Inject
    lateinit var getBrazePushToken: GetBrazePushToken

    @Inject
    lateinit var copyToClipboard: CopyToClipboard

    @Inject
    lateinit var memoryLeakDetectorWrapper: MemoryLeakDetectorWrapper

    @Inject
    lateinit var credentialsStorage: CredentialsStorage

    @Inject
    lateinit var authentication: Authentication

    @Inject
    lateinit var networkLogger: NetworkLogger

    /**
     * Passed to every SettingsUtils read and write, so the preference I/O runs on this dispatcher
     * instead of the caller's thread.
     */
    @Inject
    @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Assigned in createBinding. The coroutines from getItems and addPushTokenOptions notify it
     * after they resume, so it has to be assigned before they first touch it.
     */
    private lateinit var settingsAdapter: SettingsAdapter

    /*
     * Using the activityViewModels() delegate.
     */
    private val smartLockViewModel: SmartLockSharedViewModel by activityViewModels()

    /**
     * Scoped to the activity, so its LiveData and dialogs are shared with the other fragments of
     * the same activity.
     */
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /**
     * Order matters here. The list is created empty, the adapter is built on that same instance,
     * and only then are rows added and notified by position.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SettingsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle("Debug")

            // Still empty at this point; its contents arrive when getItems's coroutine resumes.
            val items: MutableList<SettingsRow> = getItems()

            settingsAdapter = SettingsAdapter(items)
            recyclerview.adapter = settingsAdapter

            // Runs after the adapter is attached because the launched block notifies
            // settingsAdapter of each row it inserts; the section header is added
            // synchronously to the same list.
            addPushTokenOptions(items)

            // Both callbacks pass the current text to the adapter's filter, so results update on
            // every keystroke as well as on submit. Returning true marks the event as handled.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?) = true.also {
                    settingsAdapter.filter(query)
                }

                override fun onQueryTextChange(newText: String?) = true.also {
                    settingsAdapter.filter(newText)
                }
            })
        }

    /**
     * Each observer only reacts to the shared view model with toasts or a log line; any state not
     * listed in the when falls through to a warning toast that prints it.
     */
    override fun onResume() {
        super.onResume()

        // ------------------------------------------------ //
        // --------------- Examples of Shared VM
        // ------------------------------------------------ //

        sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.DEBUG).observe(viewLifecycleOwner) { status ->
            when (status) {
                is TosState.Accepted -> showToast("Yey! ToS accepted", SUCCESS)

                is TosState.Denied -> showToast("ToS declined!", INFO)

                is TosState.Shown -> ELog.i("Showing ToS")

                else -> showToast("Got wrong state : $status", WARNING)
            }
        }

        // An Ok result shows the credential id and password carried in the result, and a missing
        // value is printed as "null". An Error result shows the error. Other result types are
        // ignored.
        sharedLoginViewModel.smartlockCredentialsFound.observe(
            viewLifecycleOwner,
            resumed { result ->
                if (result is Result.Ok) {
                    this@SharedDebugFragment.showToast(
                        "Got credentials ${result.value?.credentials?.id}: ${result.value?.credentials?.password}",
                        SUCCESS
                    )
                } else if (result is Result.Error) {
                    this@SharedDebugFragment.showToast("SmartLock error : ${result.error}", ERROR)
                }
            }
        )

        // Maps the boolean from the shared view model to one of two toasts.
        sharedLoginViewModel.isSetPasswordSelected.observe(viewLifecycleOwner) { selected ->
            if (selected) {
                showToast("Set password selected", SUCCESS)
            } else {
                showToast("Set password wasnt selected", INFO)
            }
        }
    }

    /**
     * The returned list is handed to the adapter before the launched block fills it;
     * rows appear once the coroutine inserts them at the top, so the adapter must hold this same list instance
     * rather than a copy.
     */
    private fun getItems() = mutableListOf<SettingsRow>().also {

        // Dispatchers.Main posts this block instead of running it inline, so it runs after
        // createBinding has returned and settingsAdapter is set. The rows are collected in a
        // separate list first, so the adapter receives one range insert instead of one per row.
        lifecycleScope.launch(Dispatchers.Main) {
            val newRows = mutableListOf<SettingsRow>()
            addWelcomeText(newRows)
            addServerOptions(newRows)
            addAppSettingsOptions(newRows)
            addAnalyticsViewerOption(newRows)
            newRows += appSetup()
            addCommonFakeBehaviorOptions(newRows)
            // Inserting at index 0 pushes down rows that are already present. If the push-token
            // header sits at index 0 and newRows holds 20 rows, the header moves to index 20, and
            // the token rows still land after it.
            it.addAll(0, newRows)
            settingsAdapter.notifyItemRangeInserted(0, newRows.size)
        }
    }

    private fun addWelcomeText(rows: MutableList<SettingsRow>) {
        rows.add(
            SettingsRow(
                type = SettingsRowType.TITLE,
                title = "Welcome!",
                subtitle = "This is the debug settings screen. Changing things in here can change the app's " +
                    "behavior, potentially exposing unreleased or dangerous features. If you ever feel " +
                    "that the app is in a strange state, the 'Reset' button in the top-right of this " +
                    "screen should restore it to sane defaults."
            )
        )
    }

    private fun addServerOptions(rows: MutableList<SettingsRow>) {
        // Section header first, then one radio per fixed host. The reserved QA row is placed
        // between QA and Dev.
        rows.add(SettingsRow(SettingsRowType.SECTION, title = "API Server"))

        rows.add(getServerOption("Live", HOST_LIVE))
        rows.add(getServerOption("Staging", HOST_STAGE))
        rows.add(getServerOption("QA", HOST_QA))
        rows.add(getReservedServerOption())
        rows.add(getServerOption("Dev", HOST_DEV))
    }

    private fun getReservedServerOption(): SettingsRow {
        // Splits the current host on the QA prefix and keeps what follows it. "evbqa12" splits
        // into "" and "12", giving "12" and a checked row. Plain "evbqa" gives an empty string and
        // an unchecked row. "callevik" has no second part, so the result is null.
        val reservedQaNumber = getHost.invoke().split(HOST_QA).getOrNull(1)

        // Clicking stores the QA prefix plus the number typed in the row, then restarts so the app
        // starts again with that host.
        return SettingsRow(
            type = SettingsRowType.INT_FIELD_RADIO,
            title = "Reserved QA",
            subtitle = "Enter an integer number for qa env",
            optionText = reservedQaNumber,
            checked = reservedQaNumber.isNullOrEmpty().not(),
            onClick = {
                Log.d("HOLA", HOST_QA + it.optionText)
                setHost.invoke(HOST_QA + it.optionText)
                restart(activity)
            }
        )
    }

    /**
     * Header and the flag-override link are added immediately; the two checkbox rows need
     * suspending preference reads.
     */
    private fun addAppSettingsOptions(rows: MutableList<SettingsRow>) {
        rows.add(SettingsRow(SettingsRowType.SECTION, title = "App Settings"))

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Feature Flags from SplitIO",
                subtitle = "Check and override remote Split FF values",
                onClick = { FeatureFlagDebugFragment.screenBuilder(true).open(activity) }
            )
        )

        // Blocks the calling thread until both reads finish. This keeps the LeakCanary and
        // StrictMode rows in this order and completes them before the next section is built.
        runBlocking {
            addLeakCanaryRow(rows)
            addStrictModeRow(rows)
        }
    }

    /**
     * Reads the saved flag to set the initial check state. A click flips the row in place, saves
     * the new value in a separate coroutine and applies it to the leak detector at once, without
     * waiting for the save to finish.
     */
    private suspend fun addLeakCanaryRow(rows: MutableList<SettingsRow>) {
        val isLeakCanaryEnabled =
            SettingsUtils.getBoolean(requireActivity(), SettingsUtils.BooleanKey.LEAKCANARY_ENABLEMENT, ioDispatcher)
        rows.add(
            SettingsRow(
                type = SettingsRowType.CHECKBOX,
                title = "LeakCanary",
                subtitle = "Enable or disable LeakCanary",
                checked = isLeakCanaryEnabled,
                onClick = { row ->
                    row.checked = !row.checked
                    lifecycleScope.launch {
                        SettingsUtils.setBoolean(
                            requireActivity(),
                            SettingsUtils.BooleanKey.LEAKCANARY_ENABLEMENT,
                            row.checked,
                            ioDispatcher
                        )
                    }
                    memoryLeakDetectorWrapper.setEnablement(row.checked)
                }
            )
        )
    }

    /**
     * Same toggle pattern as the LeakCanary row, but a click only saves the flag; nothing here
     * changes StrictMode in the running process.
     */
    private suspend fun addStrictModeRow(rows: MutableList<SettingsRow>) {
        val isStrictModeEnabled =
            SettingsUtils.getBoolean(requireActivity(), SettingsUtils.BooleanKey.STRICT_MODE, ioDispatcher)
        rows.add(
            SettingsRow(
                type = SettingsRowType.CHECKBOX,
                title = "StrictMode",
                subtitle = "Enable or disable StrictMode logs and crashes",
                checked = isStrictModeEnabled,
                onClick = { row ->
                    row.checked = !row.checked
                    lifecycleScope.launch {
                        SettingsUtils.setBoolean(
                            requireActivity(),
                            SettingsUtils.BooleanKey.STRICT_MODE,
                            row.checked,
                            ioDispatcher
                        )
                    }
                }
            )
        )
    }

    /**
     * Called directly from getItems's coroutine, so the preference read suspends that coroutine
     * instead of blocking a thread. Title and subtitle come from string resources.
     */
    private suspend fun addAnalyticsViewerOption(rows: MutableList<SettingsRow>) {
        rows.add(SettingsRow(SettingsRowType.SECTION, title = "Analytics"))

        val isAnalyticsViewerEnabled =
            SettingsUtils.getBoolean(requireActivity(), SettingsUtils.BooleanKey.ANALYTICS_VIEWER, ioDispatcher)
        rows.add(
            SettingsRow(
                type = SettingsRowType.CHECKBOX,
                title = requireContext().getString(R.string.settings_debug_analytics_viewer_title),
                subtitle = requireContext().getString(R.string.settings_debug_analytics_viewer_description),
                checked = isAnalyticsViewerEnabled,
                onClick = { row ->
                    row.checked = !row.checked
                    lifecycleScope.launch {
                        SettingsUtils.setBoolean(
                            requireActivity(),
                            SettingsUtils.BooleanKey.ANALYTICS_VIEWER,
                            row.checked,
                            ioDispatcher
                        )
                    }
                }
            )
        )
    }

    /**
     * Rows that trigger login dialogs, auth changes, crashes, logging and deep links. The DB
     * inspector row is added only when that class is present in the build.
     */
    private fun addCommonFakeBehaviorOptions(rows: MutableList<SettingsRow>) {
        rows.add(SettingsRow(SettingsRowType.SECTION, title = "Fake Common Behaviors"))

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Show WelcomeBack drawer",
                onClick = { sharedLoginViewModel.showWelcomeBackRebrandDialog() }
            )
        )

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Show SmartLock for password",
                onClick = {
                    smartLockViewModel.event(
                        SmartLockSharedViewModel.SmartLockEvent.RequestSmartLockCredentialsEvent
                    )
                }
            )
        )

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Show legal modal",
                subtitle = "Display the legals modal dialog",
                onClick = { sharedLoginViewModel.showTermsOfServiceDialogRebrand(TosRequest.DEBUG) }
            )
        )

        // Does nothing unless the host activity is a SimpleWrapperActivity. onLogged gets two
        // lambdas: the first shows the login-required toast, and the second starts the profile
        // sync and confirms it.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Fetch profile",
                subtitle = "Force a refresh of the user's profile from the server.",
                onClick = {
                    (activity as? SimpleWrapperActivity)?.let { activity ->
                        authentication.onLogged(
                            { showLoginRequiredToast() },
                            {
                                UserProfileSync.syncInBackground(activity, authentication)
                                showToast("Profile fetched", SUCCESS)
                            }
                        )
                    }
                }
            )
        )

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Generate invalid user token",
                subtitle = "Replaces the existing user token with an invalid one " +
                    "to force an 401(INVALID_AUTH) error in the next API call.",
                onClick = {
                    authentication.onLogged(
                        { showLoginRequiredToast() },
                        {
                            // Overwrites the stored token with a fixed literal, so the next
                            // authenticated call carries a token the server should reject.
                            credentialsStorage.setToken("invalid_token")
                            showToast("Invalid token generated", SUCCESS)
                        }
                    )
                }
            )
        )

        // The exception is not caught here, so it leaves the click handler on the main thread and
        // ends the app.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Force crash",
                subtitle = "Force a crash (for testing crash logging)",
                onClick = { throw RuntimeException("Forced crash") }
            )
        )

        // A fresh Random on each click gives every logged error a different request URL. The
        // exception wraps a 500 response with a "{}" body.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Log Network 500 Error",
                subtitle = "Generates a fake 500 network error and logs it to our crash reporting tool",
                onClick = {
                    val random = Random()

                    networkLogger.logException(
                        exception = HttpException(Response.error<Any>(500, "{}".toResponseBody())),
                        request = request(random),
                        feature = Feature.Legacy
                    )
                    showToast(
                        SpannableString("Network error logged"),
                        INFO
                    )
                }
            )
        )

        // Passing false as the initialize argument only checks that the class can be loaded and
        // does not run its static initializers. A ClassNotFoundException leaves the row out
        // entirely.
        try {
            Class.forName(
                "im.dino.dbinspector.activities.DbInspectorActivity",
                false,
                javaClass.classLoader
            )

            // The intent targets the activity by class name inside this app's package. If it is
            // not registered, the ActivityNotFoundException is logged instead of crashing.
            rows.add(
                SettingsRow(
                    type = SettingsRowType.LINK,
                    title = "Launch DB Inspector",
                    subtitle = "Click to launch DB Inspector app",
                    onClick = {
                        val intent = Intent()
                        intent.setClassName(
                            requireActivity().packageName,
                            "im.dino.dbinspector.activities.DbInspectorActivity"
                        )
                        try {
                            startActivity(intent)
                        } catch (anf: ActivityNotFoundException) {
                            ELog.e("Unable to launch db inspector", anf)
                        }
                    }
                )
            )
        } catch (cnf: ClassNotFoundException) {
            // if DbInspector library not included in build, there will be no menu item for DbInspectorActivity
        }

        // Both gestures show the same toast mode; only the text differs between a long click and a
        // normal click.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Show Banner",
                subtitle = "Click to show Banner with default color." +
                    " Long click to show banner with alternative color.",
                onLongClick = {
                    showToast(
                        SpannableString("Alternative banner"),
                        INFO_PLUS_ICON
                    )
                },
                onClick = {
                    showToast(
                        SpannableString("Default color banner"),
                        INFO_PLUS_ICON
                    )
                }
            )
        )

        // Passes the fixed link to getSparkPostUrl, which resolves it through the network service.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Test SparkpostLink",
                subtitle = "Get a test link from SparkPost",
                onClick = { getSparkPostUrl(SPARKPOST_LINK) }
            )
        )

        // Hands the fixed link, parsed as a Uri, to the subclass's deep-link handling without any
        // network call.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Open Sparkpost Deeplink",
                subtitle = "Simulates an Sparkpost deeplink intent",
                onClick = {
                    openDeeplinkActivity(SPARKPOST_LINK.toUri())
                }
            )
        )

        // Only the click is wired here; the login check, the request and the logout all happen in
        // fakePasswordlessEmailForHardAccount.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Fake Passworless from hard account",
                subtitle = "Sends a passwordless email to the email of your logged-in profile",
                onClick = { fakePasswordlessEmailForHardAccount() }
            )
        )
    }

    /**
     * Builds a body-less GET request whose path holds two random non-negative ints below
     * Int.MAX_VALUE, so repeated logs do not share a URL.
     */
    private fun request(rand: Random): Request {
        return Request.Builder()
            .method("GET", null)
            .url("https://www.fake_url.com/email@address.com/${rand.nextInt(Int.MAX_VALUE)}/O-${rand.nextInt(Int.MAX_VALUE)}")
            .build()
    }

    /**
     * Internal, so other code in the module can show the same login-required toast.
     */
    internal fun showLoginRequiredToast() {
        showToast(SpannableString("Needs to be logged in."), INFO)
    }

    /**
     * The header goes into the list at once. The two token rows follow as each suspending lookup
     * finishes, in Firebase-then-Braze order. Each row shows the shortened token, and a click
     * copies the full token.
     */
    private fun addPushTokenOptions(rows: MutableList<SettingsRow>) {
        rows.add(SettingsRow(SettingsRowType.SECTION, title = "Push Tokens"))
        lifecycleScope.launch {
            val firebaseToken = getFirebasePushToken()
            rows.add(
                SettingsRow(
                    type = SettingsRowType.TITLE,
                    title = "Firebase Push Token",
                    subtitle = firebaseToken.shortened,
                    onClick = { copyToClipboard(firebaseToken.token) }
                )
            )
            // The row was just appended, so its position is the last index of the list.
            settingsAdapter.notifyItemInserted(rows.size - 1)

            val brazeToken = getBrazePushToken()
            rows.add(
                SettingsRow(
                    type = SettingsRowType.TITLE,
                    title = "Braze Push Token",
                    subtitle = brazeToken.shortened,
                    onClick = { copyToClipboard(brazeToken.token) }
                )
            )
            // Each token row is notified right after it is appended at the end of the list
            settingsAdapter.notifyItemInserted(rows.size - 1)
        }
    }

    /**
     * Called inside getItems's coroutine; its rows sit between the Analytics section and the
     * fake-behavior section.
     */
    protected abstract fun appSetup(): List<SettingsRow>

    /**
     * Receives the parsed link from the "Open Sparkpost Deeplink" row.
     */
    abstract fun openDeeplinkActivity(uri: Uri)

    /**
     * The radio is checked only when the stored host equals this server exactly, and
     * TextUtils.equals handles a null host. With host "evbqa3", none of these rows is checked;
     * only the reserved QA row is.
     */
    fun getServerOption(title: String, server: String): SettingsRow {
        return SettingsRow(
            type = SettingsRowType.RADIO,
            title = title,
            subtitle = server,
            checked = TextUtils.equals(server, getHost.invoke()),
            onClick = {
                setHost.invoke(server)
                restart(activity)
            }
        )
    }

    /**
     * Commits an empty edit to the default preferences synchronously. It then starts this app's
     * own deep-link root with NEW_TASK and ends the process with exit code 0, so no code after the
     * exit call runs in the current process.
     */
    fun restart(context: Context?): Boolean {
        PreferenceManager
            .getDefaultSharedPreferences(context)
            .edit()
            .commit()

        // The URI is the app's deep-link scheme followed by a colon. With a scheme of "app", it
        // would be "app:".
        val intent = Intent(
            Intent.ACTION_VIEW,
            (requireContext().getString(R.string.deep_link_scheme) + ":").toUri()
        )

        // Restricts resolution of the intent to this app's package, so no other app can receive
        // it.
        intent.setPackage(requireContext().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireContext().startActivity(intent)
        Runtime.getRuntime().exit(0)

        return false
    }

    /**
     * Resolves the link through the network service on the fragment's coroutine scope and shows
     * the returned URL in a toast.
     */
    private fun getSparkPostUrl(link: String) = launch {
        val url = CallevikComponent.component.sparkPostService.getDeeplinkUrl(link).executeSuspending()
        this@SharedDebugFragment.showToast("SparkPost url : $url", INFO)
    }

    /**
     * Returns silently when the fragment is detached and shows a toast when no profile is stored.
     * A ConnectionException shows its error code and skips the logout; on success the user is
     * logged out before the confirmation toast.
     */
    private fun fakePasswordlessEmailForHardAccount() = launch {
        val currentContext = context ?: return@launch
        val profile = UserProfileSync.currentProfile(currentContext)

        if (profile == null) {
            this@SharedDebugFragment.showToast("You must be logged in", INFO_PLUS_ICON)
            return@launch
        }

        try {
            CallevikComponent.component.profileService.sendPasswordlessEmail(profile.email).executeSuspending()
        } catch (e: ConnectionException) {
            this@SharedDebugFragment.showToast("Network error : ${e.errorCode}", ERROR)
            return@launch
        }

        AuthUtils.doLogout(currentContext)
        this@SharedDebugFragment.showToast("Email sent to ${profile.email}", SUCCESS)
    }

    /**
     * Adds the debug menu, which includes the reset item, on top of the parent's items, then calls
     * setMenuOpacity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.debug_fragment, menu)
        setMenuOpacity()
    }

    /**
     * Reset clears app state through TestUtils and then restarts the process. The item counts as
     * handled even when no activity is attached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_reset) {
            activity?.let { activity ->
                TestUtils.resetAppState(activity)
                restart(activity)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
