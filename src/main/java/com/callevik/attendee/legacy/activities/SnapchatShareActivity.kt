/*
 * Shares one event to Snapchat as a sticker. The activity reads an event id from the intent, loads
 * that event from the local Room database and, if the event has an image, downloads it to a temp
 * file. It then renders a sticker layout to a JPEG and sends it through the Snap Kit API, with a
 * share URL that carries the affiliate code. Control runs fetchImage, then the HTTP callback, then
 * gotFile, renderSticker and inflateShareBinding. Outside tests, each path ends in finish(): a
 * missing event, a failed download, a completed send or a share error.
 */
package com.callevik.attendee.legacy.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SocialSnapchatStickerBinding
import com.callevik.attendee.legacy.analytics.affiliateCodeSnapchat
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.EventShareUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ImageChooserUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.components.kotlin.renderToBitmap
import com.callevik.legacy.components.kotlin.roundCorners
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.network.attendee.FileApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.utilities.getPicassoInstance
import com.callevik.shared.utilities.showColorExtractedImage
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent

import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException

import javax.inject.Inject

import okhttp3.ResponseBody

import okio.buffer
import okio.sink

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt injects into this class through the generated Hilt_SnapchatShareActivity base class, so the
 * fields below are set once onCreate has run.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SnapchatShareActivity : Hilt_SnapchatShareActivity() {

    /**
     * Called like a function in gotFile, and it gives the AffiliateCode that is placed in the
     * share URL.
     */
    @Inject
    lateinit var getAffiliateCode: GetAffiliateCode

    /**
     * gotFile calls this with the Snapchat code before it reads getAffiliateCode.
     */
    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate already runs on the main thread, so runOnUiThread calls fetchImage straight
        // away and not later.
        runOnUiThread {
            fetchImage()
        }
    }

    private fun fetchImage() {
        // If the extra is missing, eventId is null, so event is null and the activity finishes
        // below.
        val eventId = intent.getStringExtra("event")
        val event = eventId?.let {
            AttendeeRoom.getInstance().destinationEventDao.getEvent(it)
        }
        val image = event?.image

        // There are three cases: no event is logged and ends the activity, an event with no image
        // makes a sticker without a photo, and anything else downloads the image first.
        if (event == null) {
            ELog.e("No event for shapchat share", Exception())
            finish()
        } else if (image == null) {
            gotFile(event, null)
        } else {
            val createWebService = RetrofitTools.createWebService(this, FileApi::class.java)
            // The download is asynchronous, so gotFile runs from the callback and not from this
            // method.
            createWebService.getRawFile(image.url)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            // The name is keyed by publicObjectId, so sharing the same event again
                            // overwrites the same temp file.
                            val eventImage = File(
                                ImageChooserUtils.getTempImageFolder(this@SnapchatShareActivity),
                                "event_" + event.publicObjectId + ".jpg"
                            )
                            val bufferedSink = eventImage.sink().buffer()
                            bufferedSink.writeAll(response.body()!!.source())
                            // Closing the sink flushes the bytes to disk before gotFile decodes
                            // the file with BitmapFactory.
                            bufferedSink.close()
                            response.body()!!.close()
                            gotFile(event, eventImage)
                        } catch (error: Throwable) {
                            ELog.i("Failed to save image", error)
                            finish()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        ELog.i("Failed HTTP call", t)
                        finish()
                    }
                })
        }
    }

    fun gotFile(event: DestinationEvent, eventImage: File?) {
        // Under tests the sticker layout is only shown on screen; nothing is sent and the activity
        // is not finished.
        if (TestUtils.isRunningTests) {
            setContentView(inflateShareBinding(event, eventImage))
            return
        }
        try {
            val creative = SnapCreative.getMediaFactory(this)
            val content = SnapLiveCameraContent()
            // One dimension sets both width and height, so the sticker is square, and it matches
            // the render width used in renderSticker.
            val stickerWidth =
                resources.getDimensionPixelSize(R.dimen.snapchat_sticker_width).toFloat()

            val sticker = creative.getSnapStickerFromFile(renderSticker(event, eventImage))
            sticker.width = stickerWidth
            sticker.height = stickerWidth
            // Snap Kit positions are fractions of the screen, so 0.5 on each axis centres the
            // sticker.
            sticker.posX = 0.5f
            sticker.posY = 0.5f
            sticker.rotationDegreesClockwise = 0f
            content.snapSticker = sticker
            setAffiliateCode(affiliateCodeSnapchat)
            // The event URL gets an aff query parameter set to the stored code.
            content.attachmentUrl = EventShareUtils.getShareUrl(event.url, getAffiliateCode())
            SnapCreative.getApi(this).send(content)
        } catch (error: Throwable) {
            ELog.e("problem sharing snapchat image", error)
        }

        finish()
    }

    /**
     * Renders the layout at sticker width, saves it as JPEG at quality 80 to
     * "sticker_<publicObjectId>.jpeg" in the temp folder, and returns that file for
     * getSnapStickerFromFile.
     */
    @Throws(IOException::class)
    fun renderSticker(event: DestinationEvent, eventImage: File?): File {
        val rendered = renderToBitmap(
            inflateShareBinding(event, eventImage),
            resources.getDimensionPixelSize(R.dimen.snapchat_sticker_width)
        )
        val eventImageFile = File(
            ImageChooserUtils.getTempImageFolder(this),
            "sticker_" + event.publicObjectId + ".jpeg"
        )
        val sink = eventImageFile.sink().buffer()

        rendered.compress(Bitmap.CompressFormat.JPEG, 80, sink.outputStream())
        sink.close()

        return eventImageFile
    }

    /**
     * Inflates the layout with no parent, so the caller either renders it to a bitmap or sets it
     * as the content view.
     */
    fun inflateShareBinding(event: DestinationEvent, eventImage: File?): View {
        val layoutInflater = LayoutInflater.from(this)
        val shareBinding = SocialSnapchatStickerBinding.inflate(layoutInflater, null, false)
        val imageView = shareBinding.imageView!!
        roundCorners(imageView)
        // With the "MMM" and "d" patterns, the month and the day of the event date go into
        // separate views.
        shareBinding.dateMonth!!.text = DestinationFormatUtils.dateTicketComponent(event, "MMM")
        shareBinding.dateDay!!.text = DestinationFormatUtils.dateTicketComponent(event, "d")
        shareBinding.eventNameView!!.text = event.name
        showColorExtractedImage(imageView, null, event.image, event.publicObjectId)
        // Cancel requests to prevent image background overwriting event image
        val picasso = getPicassoInstance(this)
        picasso.cancelRequest(imageView)
        // This runs only when a file was downloaded, and it decodes the file written in
        // onResponse.
        eventImage?.let {
            val eventBitmap = BitmapFactory.decodeFile(eventImage.absolutePath)
            shareBinding.imageView!!.setImageBitmap(eventBitmap)
        }
        return shareBinding.root!!
    }
}
