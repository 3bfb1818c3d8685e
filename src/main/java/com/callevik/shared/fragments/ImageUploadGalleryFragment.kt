/*
 * Shows a two-column grid of device images plus a camera entry, and lets the user pick a photo
 * from that grid, from the system gallery menu item or from the camera. Every pick goes through
 * uploadFromIntent, which opens the image as a stream and starts the uploadImage coroutine. That
 * coroutine gets an upload token, posts the file as a multipart form, registers the upload, and
 * then opens the crop screen through uploadComplete. Failures switch the state layout to an error
 * view, which a back press dismisses. aspectRatio and round only pass through to the crop screen,
 * and eventId only decides whether analytics are logged.
 */
package com.callevik.shared.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ImageChooserUtils
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.UploadResponse
import com.callevik.legacy.network.image.ImageService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.legacy.network.utilities.transport.HttpConnectionUtility
import com.callevik.shared.R
import com.callevik.shared.databinding.ImageUploadGalleryFragmentBinding
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Job
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okio.buffer
import okio.sink
import okio.source

class ImageUploadGalleryFragment : CommonFragment<ImageUploadGalleryFragmentBinding>() {
    /**
     * Read under the same key that screenBuilder puts as an extra, and passed unchanged to
     * ImageCropFragment together with round.
     */
    @InstanceState(value = "aspect_ratio", required = true)
    private var aspectRatio = 0f

    @InstanceState(value = "round", required = true)
    private var round = false

    /**
     * Only whether this is null matters: when it is non-null, each selection logs
     * SELECT_EVENT_IMAGE. Its value is never read here.
     */
    @InstanceState("event_id")
    private var eventId: String? = null
    /**
     * Assigned in createBinding; onRequestPermissionsResult uses it, so binding creation must
     * happen before any permission result arrives.
     */
    private lateinit var imageGalleryAdapter: ImageUploadGalleryAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageUploadGalleryFragmentBinding {
        val binding = ImageUploadGalleryFragmentBinding.inflate(inflater, container, false)
        this.setToolbar(binding.toolbar)
        this.setActionBarTitle(R.string.image_upload_title)
        imageGalleryAdapter = ImageUploadGalleryAdapter(
            this,
            { onImageSelected(it) },
            { onCameraSelected() }
        )
        binding.galleryView.adapter = imageGalleryAdapter
        binding.galleryView.layoutManager = GridLayoutManager(context, 2)
        // Without storage permission the grid stays unloaded until onRequestPermissionsResult
        // either loads it or falls back to the camera-only view.
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            imageGalleryAdapter.loadGalleryContent()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                RequestCode.READ_EXTERNAL_STORAGE_PERMISSION.intCode
            )
        }
        return binding
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Each request in this class asks for a single permission, so only grantResults[0] is
        // checked; an empty array, as from an interrupted request, counts as denied.
        when (RequestCode.fromInt(requestCode)) {
            RequestCode.CAMERA_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    eventId?.let {
                        logAnalyticsEvent(
                            AnalyticsAction.SELECT_EVENT_IMAGE,
                            "camera"
                        )
                    }
                    // Same analytics and camera launch as the granted branch of onCameraSelected,
                    // so the camera opens right after the user grants access.
                    openCamera()
                }
            }
            RequestCode.READ_EXTERNAL_STORAGE_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imageGalleryAdapter.loadGalleryContent()
                } else {
                    // A denied storage permission still leaves the camera entry usable.
                    imageGalleryAdapter.displayCameraOnly()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun openCamera() {
        // Returns silently when the fragment is detached.
        val context: Context = context ?: return
        startActivityForResult(
            ImageChooserUtils.cameraIntent(context),
            RequestCode.RESULT_LOAD_IMAGE.intCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        KeyboardUtils.hideKeyboard(activity)
        when (RequestCode.fromInt(requestCode)) {
            RequestCode.RESULT_LOAD_IMAGE -> {
                // Camera and native gallery both use RESULT_LOAD_IMAGE, so both return here. A
                // cancelled result is ignored before any loading state is shown.
                if (resultCode == Activity.RESULT_OK) {
                    uploadFromIntent(data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Any ImageResource result is passed back to this screen's caller; results of other types are
     * dropped.
     */
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        (result as? ImageResource)?.let { goBackWithResult(it) }
    }

    fun onImageSelected(url: String) {
        eventId?.let {
            logAnalyticsEvent(
                AnalyticsAction.SELECT_EVENT_IMAGE,
                "upload"
            )
        }
        // Wraps the grid path in a synthetic Intent carrying a file Uri, so grid picks share
        // uploadFromIntent with activity results.
        val data = Intent()
        data.data = Uri.fromFile(File(url))
        uploadFromIntent(data)
    }

    fun onCameraSelected() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            eventId?.let {
                logAnalyticsEvent(
                    AnalyticsAction.SELECT_EVENT_IMAGE,
                    "camera"
                )
            }
            openCamera()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                RequestCode.CAMERA_PERMISSION.intCode
            )
        }
    }

    private fun uploadFromIntent(data: Intent?) {
        // The loading state is shown before the stream is opened; a null stream then replaces it
        // with the error state.
        val activity = activity ?: return
        val binding = binding ?: return
        binding.stateLayout.showLoadingState(
            R.drawable.ic_photo_48dp,
            R.string.profile_edit_processing
        )
        val inputStream = ImageChooserUtils.getInputStream(activity, data)
        if (inputStream == null) {
            showError()
        } else {
            uploadImage(inputStream)
        }
    }

    private fun uploadComplete(image: ImageResource) {
        val activity = activity ?: return
        // Opens the crop screen with no transition animation, passing on the uploaded image and
        // the shape settings received by this screen.
        ImageCropFragment.screenBuilder(image, aspectRatio, round)
            .setTransitions(0, 0)
            .openForResult(activity, null)
    }

    override fun onBackPressed() {
        val binding = binding
        // In the error state a back press returns to the grid instead of leaving; otherwise the
        // screen closes as cancelled.
        if (binding != null && binding.stateLayout.state === IStateLayout.State.ERROR) {
            binding.stateLayout.showContentState()
        } else {
            goBackAsCancelled()
        }
    }

    override fun onUpPressed() {
        onBackPressed()
    }

    private fun showError() {
        val binding = binding
        binding?.stateLayout?.showErrorState(
            R.drawable.ic_cross_48dp,
            R.string.profile_edit_image_upload_failed,
            null
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.image_upload_gallery_menu, menu)
        menu.setMenuIconOpacity(toolbarContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item skips the in-app grid and opens the system gallery; its result arrives in
        // onActivityResult.
        return if (item.itemId == R.id.show_native_gallery) {
            eventId?.let {
                logAnalyticsEvent(
                    AnalyticsAction.SELECT_EVENT_IMAGE,
                    "upload"
                )
            }
            startActivityForResult(
                ImageChooserUtils.galleryIntent(),
                RequestCode.RESULT_LOAD_IMAGE.intCode
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Fetches an upload token, posts the image as a multipart form, then registers the finished upload.
    private fun uploadImage(inputStream: InputStream): Job {
        // Runs in the fragment's coroutine scope. The Job is returned, but uploadFromIntent does
        // not keep it.
        return launch {
            val context: Context? = this@ImageUploadGalleryFragment.context
            if (context == null) return@launch
            try {
                // use closes the picked stream on every exit, including the early returns below.
                inputStream.use {
                    val uploadTokenCall = ImageService.buildForInjection(context).getUploadToken()
                    // A null call is turned into an exception, so the generic catch reports it as
                    // an upload failure.
                    if (uploadTokenCall == null) {
                        throw RuntimeException(
                            "SimpleCall<" + UploadResponse::class.java.simpleName +
                                "> is null. Did you mock it properly? "
                        )
                    }
                    val uploadResponse = suspendingNetworkCall {
                        uploadTokenCall.execute()
                    }
                    // If the token response lacks the parameter name or the URL, the coroutine
                    // ends without uploading, and the loading state is left as it is.
                    val fileParameterName = uploadResponse.fileParameterName ?: return@launch
                    val uploadUrl = uploadResponse.uploadUrl ?: return@launch
                    val uploadRequestBodyBuilder = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                    // Server-supplied form fields are added before the file part, in the map's
                    // iteration order.
                    for ((key, value) in uploadResponse.uploadData) {
                        uploadRequestBodyBuilder.addFormDataPart(key, value)
                    }
                    // The whole stream is copied into a temporary file under filesDir, so the file
                    // request body has a known length.
                    val file = File.createTempFile("photo", null, context.filesDir)
                    file.sink().use { inputStream.source().buffer().readAll(it) }
                    uploadRequestBodyBuilder.addFormDataPart(
                        fileParameterName,
                        "image",
                        file.asRequestBody(HttpConnectionUtility.OCTET_STREAM)
                    )
                    suspendingNetworkCall {
                        val uploadImageRequest = Request.Builder()
                            .url(uploadUrl)
                            .post(uploadRequestBodyBuilder.build())
                            .build()
                        FirebasePerfOkHttpClient.execute(
                            HttpClientFactory.getExternalOkHttpClient(context)
                                .newCall(uploadImageRequest)
                        ).use { response ->
                            if (response.code < 200 || response.code >= 400) {
                                throw ConnectionException(
                                    ConnectionException.ErrorCode.NETWORK_ISSUE
                                )
                            }
                        }
                    }
                    // Reached only after a successful post, so the temporary file is removed
                    // before the upload is registered.
                    file.delete()
                    // completeUpload is given the original token response; the ImageResource it
                    // returns is what the crop screen receives.
                    val completeUploadResponse =
                        ImageService.buildForInjection(context).completeUpload(uploadResponse, null)
                    uploadComplete(completeUploadResponse)
                }
            } catch (e: IOException) {
                ELog.e("error", e)
                showError()
            } catch (e: Exception) {
                ELog.e("error", e)
                showError()
            }
        }
    }

    companion object {
        fun screenBuilder(
            category: AnalyticsCategory,
            aspectRatio: Float,
            round: Boolean,
            eventId: String?
        ): ScreenBuilder {
            // The extra keys must match the InstanceState names on the fields, and aspect_ratio
            // and round are required there.
            return ScreenBuilder(ImageUploadGalleryFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra("aspect_ratio", aspectRatio)
                .putExtra("round", round)
                .putExtra("event_id", eventId)
        }
    }
}
