package com.callevik.attendee.start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.legacy.components.ui.LabeledEditText
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.stub.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command, not a test: `mvn -B test -Dtest=StartApp [-Dlink=URI] [-Dtap=A,B]`
 * (surefire leaves it out of the plain test run). It starts the app as a person would open it: the
 * Application, then the launcher activity, or the activity that handles the deep link given as
 * `-Dlink`; follows the activities it starts; runs the items of `-Dtap` in turn (taps what an item
 * names, or the nearest clickable view or list row that holds it, as a touch does; types `value` into the
 * field labelled `Label` for `Label=value`; opens a `scheme://` link, or for `mail:ADDRESS` the last link
 * the stand-in e-mailed there, as the system does); prints the visible text of the screen and saves a PNG
 * of it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CallevikApplication::class)
class StartApp {

    /** The server stand-in (stubs/server) for the default server_override, reached through surefire's argLine. */
    private val server = StubServer.start(StubServer.DEFAULT_HOST, 443)

    @After
    fun stopServer() {
        server.stop()
        // FacebookUtils registers itself on the process-wide EventBus when the Application starts
        EventBusHelper.getEventBus().unregister(FacebookUtils)
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val follower = ActivityFollower(context)
        if (!open(follower, System.getProperty("link")?.takeIf { it.isNotBlank() })) return
        var activity: Activity = settle(follower)
        // -Dtap=A,B: taps the visible views (or Compose nodes) whose text, description or LabeledEditText label is A
        // (spaces around a text aside), or the nearest clickable view or list row holding it, then B; an item
        // Label=value types value into the text field labelled Label; an item scheme://... opens that link; an item
        // mail:ADDRESS opens the link of the last e-mail the stand-in sent to ADDRESS
        System.getProperty("tap")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { item ->
            val root = windows(activity).last()
            when {
                LINK.containsMatchIn(item) -> open(follower, item)
                item.startsWith("mail:") -> openMail(follower, item.removePrefix("mail:").trim())
                '=' in item -> {
                    val typed = type(root, item.substringBefore('=').trim(), item.substringAfter('='))
                    println("[start] type '$item'${if (typed) "" else ": no such field on the screen"}")
                }
                else -> println("[start] tap '$item'${if (tap(root, item)) "" else ": not on the screen"}")
            }
            activity = settle(follower)
        }
        val roots = windows(activity)
        println("[start] ${activity.javaClass.name}")
        val content = context.resources.getIdentifier("main_content_view", "id", context.packageName)
        (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(content)
            ?.let { println("[start] screen: ${it.javaClass.name}") }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
            ?.filter { it.dialog?.isShowing == true }?.forEach { println("[start] over it: ${it.javaClass.name}") }
        roots.flatMap { visibleText(it) }.forEach { println("[start] | $it") }
        save(roots, File("target/start.png"))
    }

    /**
     * The activity's window, then the dialogs and bottom sheets showing over it, then its popup windows (a popup
     * menu's): the last is what a finger meets.
     */
    private fun windows(activity: Activity): List<View> {
        fun ofActivity(context: Context) = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        return listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing && ofActivity(it.context) }.mapNotNull { it.window?.decorView } +
            WindowManagerGlobal.getInstance().windowViews.filter { popup ->
                (popup.layoutParams as? WindowManager.LayoutParams)?.type in
                    WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW &&
                    popup.isShown && ofActivity(popup.context)
            }
    }

    /** Starts the activity that handles [link] as the system does (or the launcher's, without one). */
    private fun open(follower: ActivityFollower, link: String?): Boolean {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = if (link != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        } else {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        }
        val target = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
        println(if (target == null) "[start] no activity in the build handles $intent yet" else "[start] open $intent")
        target ?: return false
        follower.start(intent.setClassName(context, target.name))
        return true
    }

    /** Opens the link of the last e-mail the stand-in sent to [address], as a person taps it in their mail. */
    private fun openMail(follower: ActivityFollower, address: String) {
        val link = server.lastEmailedLink(address)
        if (link == null) println("[start] no e-mail to $address") else open(follower, link)
    }

    /**
     * Types [value] into the shown Compose text field whose text or label (or a sibling's text) is [label], or the
     * EditText with that hint or LabeledEditText with that label.
     */
    private fun type(view: View, label: String, value: String): Boolean = when {
        view.visibility != View.VISIBLE || !onScreen(view) -> false
        view is ViewRootForTest -> typeNode(view.semanticsOwner.rootSemanticsNode, label, value)
        view is EditText && (view.hint?.toString() == label || labelOf(view) == label) -> { view.setText(value); true }
        view is ViewGroup -> (0 until view.childCount).any { type(view.getChildAt(it), label, value) }
        else -> false
    }

    private fun typeNode(node: SemanticsNode, label: String, value: String): Boolean {
        fun labelled(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == label
        val field = node.children.firstOrNull { child ->
            child.config.getOrNull(SemanticsActions.SetText) != null && (labelled(child) || node.children.any { it !== child && labelled(it) })
        }
        return field?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value))
            ?: node.children.any { typeNode(it, label, value) }
    }

    private fun tap(view: View, text: String): Boolean = when {
        view.visibility != View.VISIBLE || !onScreen(view) -> false
        view is ViewRootForTest -> tapNode(view.semanticsOwner.rootSemanticsNode, text)
        (view as? TextView)?.text?.toString()?.trim() == text || view.contentDescription?.toString()?.trim() == text ||
            labelOf(view) == text -> click(view)
        view is Toolbar && (0 until view.menu.size()).map { view.menu.getItem(it) }
            .any { it.isVisible && it.title?.toString()?.trim() == text && view.menu.performIdentifierAction(it.itemId, 0) } -> true
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /** Clicks [view] or, where it is not clickable, the nearest clickable view or list row that holds it, as a touch does. */
    private fun click(view: View): Boolean {
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> }
        val list = target?.parent as? AdapterView<*>
        return when {
            target == null -> false
            target.isClickable || list == null -> target.performClick()
            else -> list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }
        }
    }

    /** The label that a LabeledEditText draws above its field (it keeps it to itself). */
    private fun labelOf(view: View): String? = (view as? LabeledEditText)?.let { LABEL.get(it)?.toString() }

    private fun tapNode(node: SemanticsNode, text: String): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action
        val texts = (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        return if (onClick != null && (text in texts.map { it.trim() } || node.children.any { child ->
                child.config.getOrNull(SemanticsProperties.Text)?.any { it.text.trim() == text } == true
            })) {
            onClick()
        } else {
            node.children.any { tapNode(it, text) }
        }
    }

    private fun visibleText(view: View): List<String> = when {
        view.visibility != View.VISIBLE || !onScreen(view) -> emptyList()
        view is ViewRootForTest -> composeText(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // an image's description, which a tap matches too (a liked row's heart: "[Unlike this event]")
        view is ImageView -> listOfNotNull(view.contentDescription?.toString()?.takeIf { it.isNotBlank() }?.let { "[${it.trim()}]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether [view] stands on the screen at all (a pager's other pages are laid out beside it). */
    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        return at[0] < screen.widthPixels && at[0] + view.width > 0 && at[1] < screen.heightPixels && at[1] + view.height > 0
    }

    private fun composeText(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { composeText(it) }

    private fun save(roots: List<View>, file: File) {
        val bitmap = frame(roots)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screen saved as ${file.absolutePath}")
    }

    /**
     * Follows the activities started meanwhile, then shows two frames, as a display does (Robolectric draws
     * none): a scroll animation such as a pager's page change runs its course in them.
     */
    private fun settle(follower: ActivityFollower): Activity {
        val activity = follower.settle(STEPS, PAUSE_MILLIS)
        repeat(2) {
            frame(windows(activity))
            ShadowLooper.idleMainLooper()
        }
        return activity
    }

    /** Draws the activity's window, then each window over it where it stands, behind its dim. */
    private fun frame(roots: List<View>): Bitmap {
        val width = roots[0].width.takeIf { it > 0 } ?: 1080
        val height = roots[0].height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private companion object {
        val LINK = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://")
        val LABEL = LabeledEditText::class.java.getDeclaredField("labelText").apply { isAccessible = true }
        const val STEPS = 10
        const val PAUSE_MILLIS = 500L
    }
}
