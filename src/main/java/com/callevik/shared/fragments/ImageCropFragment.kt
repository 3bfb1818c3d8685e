/*
 * Lets the user crop a remote image and sends the chosen crop rectangle back to the server. Each
 * resume downloads the image's original URL into a cache file, shows it in a CropImageView and
 * restores the saved crop mask. On accept, the view's crop rectangle is mapped back through the
 * view's rotation, stored on imageResource and submitted through ImageService, and the server's
 * result is returned to the caller. A download or update failure shows a network error whose retry
 * repeats that step. imageResource and aspectRatio are read as instance state and are used from
 * createBinding onward.
 */
package com.callevik.shared.fragments

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.canhub.cropper.CropImageView
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.network.image.ImageService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.shared.R
import com.callevik.shared.databinding.ImageCropFragmentBinding
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Job

import okhttp3.Request
import okhttp3.Response

import okio.Sink
import okio.buffer
import okio.sink
import okio.source

class ImageCropFragment : CommonFragment<ImageCropFragmentBinding>() {


    companion object {

        fun screenBuilder(
            resource: ImageResource,
            aspectRatio: Float,
            round: Boolean
        ): ScreenBuilder =
            ScreenBuilder(ImageCropFragment::class.java)
                .putExtra("image", resource)
                .putExtra("aspect_ratio", aspectRatio)
                .putExtra("round", round)
    }

    @InstanceState(required = true, value = "image")
    private lateinit var imageResource: ImageResource

    /**
     * A positive value locks the crop to that ratio. Exactly 0 leaves it free and shows the ratio
     * toolbar. A negative value does neither.
     */
    @InstanceState(required = true, value = "aspect_ratio")
    private var aspectRatio = 0f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageCropFragmentBinding {
        return ImageCropFragmentBinding.inflate(inflater, container, false)
            .also { binding ->
                setToolbar(binding.toolbar)

                // edgeColor is an optional color string used as the crop view's background.
                val edgeColor = imageResource.edgeColor
                if (edgeColor != null) {
                    // A value Color.parseColor cannot parse leaves the background unset.
                    runCatching { Color.parseColor(edgeColor) }.getOrNull()
                        ?.let { binding.cropImageView.setBackgroundColor(it) }
                }
                // This placeholder drawable is shown until loadComplete hands the view the
                // downloaded file.
                binding.cropImageView.imageResource = R.drawable.ic_cross_48dp

                if (aspectRatio > 0) {
                    // The ratio is passed as integers scaled by 100, so 1.5 becomes 150:100 and
                    // precision is kept to two decimals.
                    binding.cropImageView.setAspectRatio(
                        Math.round(aspectRatio * 100),
                        100
                    )
                    binding.cropImageView.setFixedAspectRatio(true)
                }
                binding.cropImageView.guidelines = CropImageView.Guidelines.OFF

                binding.ratioToolbar.visibility =
                    if (aspectRatio == 0.0f) View.VISIBLE else View.GONE

                // Free mode only releases the lock; the last ratio values stay set on the view.
                binding.ratioFree.setOnClickListener { binding.cropImageView.setFixedAspectRatio(false) }
                binding.ratio11.setOnClickListener {
                    binding.cropImageView.setFixedAspectRatio(true)
                    binding.cropImageView.setAspectRatio(1, 1)
                }
                binding.ratio21.setOnClickListener {
                    binding.cropImageView.setFixedAspectRatio(true)
                    binding.cropImageView.setAspectRatio(2, 1)
                }
                binding.ratio43.setOnClickListener {
                    binding.cropImageView.setFixedAspectRatio(true)
                    binding.cropImageView.setAspectRatio(4, 3)
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)
        menu.setMenuIconOpacity(toolbarContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Once the view is gone there is nothing to read, so the item goes to the default
        // handling.
        val binding = binding ?: return super.onOptionsItemSelected(item)

        if (item.itemId == R.id.navigation_accept) {
            // With no crop rectangle yet, for example before the image has loaded, the click is
            // consumed and nothing is saved.
            val cropMask = binding.cropImageView.cropRect ?: return true

            // accommodate for any image rotation
            val rotatedWidth = imageResource.originalWidth
            val rotatedHeight = imageResource.originalHeight
            // All arguments to set are evaluated before the rectangle changes, so each formula
            // reads the old edges. For example, at 90 degrees with originalHeight 1000, (left 100,
            // top 200, right 300, bottom 400) becomes (600, 100, 800, 300). Any angle other than
            // these four leaves the rectangle unchanged.
            when (binding.cropImageView.rotatedDegrees) {
                0 -> {
                }
                90 -> cropMask.set(
                    rotatedHeight - cropMask.bottom,
                    cropMask.left,
                    rotatedHeight - cropMask.top,
                    cropMask.right
                )
                180 -> cropMask.set(
                    rotatedWidth - cropMask.right,
                    rotatedHeight - cropMask.bottom,
                    rotatedWidth - cropMask.left,
                    rotatedHeight - cropMask.top
                )
                270 -> cropMask.set(
                    cropMask.top,
                    rotatedWidth - cropMask.right,
                    cropMask.bottom,
                    rotatedWidth - cropMask.left
                )
            }
            // Storing the mask on imageResource means loadComplete reapplies it if the image is
            // loaded again.
            imageResource.cropMask = cropMask
            // The saving state stays up until updateCrop either leaves the screen or shows an
            // error.
            binding.stateLayout.showSavingState()
            updateCrop(imageResource)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The image is downloaded again on every resume, not only the first time.
        loadImage()
    }

    private fun loadImage() {
        val binding = binding ?: return

        ELog.i("Loading " + imageResource.originalUrl)
        binding.stateLayout.showLoadingState(R.drawable.ic_photo_48dp, R.string.profile_edit_processing)
        imageDownloadTask(imageResource)
    }

    /**
     * The download coroutine calls this; if the view has been destroyed in the meantime, the file
     * is not shown.
     */
    fun loadComplete(tempFile: File) {
        val binding = binding ?: return

        binding.stateLayout.showContentState()
        binding.cropImageView.setImageUriAsync(Uri.fromFile(tempFile))
        // This puts back the mask kept on imageResource, either the one it arrived with or one
        // saved by an earlier accept.
        binding.cropImageView.cropRect = imageResource.cropMask
    }

    fun loadFailed(exception: ConnectionException) {
        // The retry goes through loadImage, which shows the loading state again and starts a new
        // download.
        binding?.stateLayout?.showNetworkError(exception) { loadImage() }
    }

    /**
     * launch returns the coroutine's Job, so the error retry can start another update for the same
     * image.
     */
    private fun updateCrop(image: ImageResource): Job =
        launch {
            try {
                val context = context ?: return@launch

                val resultImage = ImageService
                    .buildForInjection(context)
                    .updateCrop(image)

                // The image the server returns, not the local copy, is handed back to the calling
                // screen.
                goBackWithResult(resultImage)

            } catch (e: ConnectionException) {
                // Only ConnectionException is caught here; any other exception leaves this
                // coroutine.
                onUpdateCropError(e, image)
            }
        }

    private fun onUpdateCropError(exception: ConnectionException, image: ImageResource) {
        binding?.stateLayout?.showNetworkError(exception) { updateCrop(image).start() }
    }

    private fun imageDownloadTask(imageResource: ImageResource): Job =
        launch {
            val url = imageResource.originalUrl ?: return@launch
            val context = context ?: return@launch
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()

                val tempFile: File
                // The external client's call runs through FirebasePerfOkHttpClient.execute, so the
                // request is traced by Firebase Performance Monitoring.
                val call = HttpClientFactory.getExternalOkHttpClient(context).newCall(request)
                // download the original image into a temporary cache file
                tempFile = suspendingNetworkCall {
                    FirebasePerfOkHttpClient.execute(call)
                        .use { response: Response ->
                            if (!response.isSuccessful) {
                                // A non-2xx status becomes an IOException, which the catch below
                                // wraps as a ConnectionException.
                                throw IOException("Unexpected response code ${response.code}")
                            }
                            // createTempFile gives each download its own uniquely named file in
                            // the cache directory.
                            val tempFile = File.createTempFile(
                                "profile",
                                ".jpeg",
                                context.cacheDir
                            )
                            // The nested use blocks close the source, stream, body and file sink
                            // even if copying fails, while readAll copies the whole body into the
                            // file.
                            tempFile.sink()
                                .use { downloadedData: Sink ->
                                    response.body!!
                                        .use { body ->
                                            body.byteStream()
                                                .use { inputStream ->
                                                    inputStream.source()
                                                        .buffer()
                                                        .use { source -> source.readAll(downloadedData) }
                                                }
                                        }
                                }
                            tempFile
                        }
                }
                loadComplete(tempFile)
            } catch (ee: IOException) {
                // An IOException, including the bad-status case above, is wrapped as an UNSUCCESS
                // ConnectionException so loadFailed can show a retryable error.
                loadFailed(
                    ConnectionException(
                        "Image fetch failed: $ee",
                        ResultStatus.UNSUCCESS,
                        ee,
                        false
                    )
                )
            } catch (ee: NullPointerException) {
                // A null response body fails the !! above with a NullPointerException, which is
                // reported the same way as an I/O error.
                loadFailed(
                    ConnectionException(
                        "Image fetch failed: $ee",
                        ResultStatus.UNSUCCESS,
                        ee,
                        false
                    )
                )
            } catch (ce: ConnectionException) {
                // A ConnectionException raised by suspendingNetworkCall is passed on unchanged.
                loadFailed(ce)
            }
        }
}
