/*
 * Shows a "new" badge tied to one remote tweak key and shows it only while the stored tweak allows
 * it. The key comes from an XML attribute or from the caller of init. init then subscribes to a
 * Room LiveData for that tweak, so each emission re-runs display. display also runs on every
 * layout pass. Until an init supplies data, display keeps the badge hidden.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.common.extensions.getLocalRemoteTweakVersion
import com.callevik.attendee.common.utilities.NewLabelData
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.ComponentNewLabelBinding
import com.callevik.attendee.sync.RemoteTweakSync
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getPackageVersionCode
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.components.kotlin.getLifecycleOwner
import com.callevik.models.destination.RemoteTweak
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.isFeatureFlagEnabled

/**
 * HOW TO USE
 * 1. Add 'app:name="YOUR_TWEAK_NAME"' to your view, in your xml layout, where the value is the
 * serialized name of a [RemoteTweak.TweakKey]
 * 2. call 'newLabel.init(this)' from the fragment that contains the view
 */
class NewLabel(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

  /**
   * Set by parseAttributes from XML, or replaced by the key in the data passed to init.
   */
  private var key: RemoteTweak.TweakKey? = null
  private var remoteTweakLiveData: LiveData<RemoteTweak>? = null
  private var observer: Observer<RemoteTweak>? = null

  private var data: NewLabelData? = null

  private val binding: ComponentNewLabelBinding =
      ComponentNewLabelBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    parseAttributes(attributeSet)
    RemoteTweakSync.fetch()
  }

  /**
   * Uses the LiveData's current value when it has one, otherwise queries the DAO directly so the
   * badge can be decided before the first emission.
   */
  private fun getRemoteTweak(): RemoteTweak? {
    return remoteTweakLiveData?.value
        ?: key?.let { key ->
          AttendeeRoom.getInstance().remoteTweakDao.getTweak(key)
        }
  }

  private fun getCurrentBuildNumber(): Int =
      getPackageVersionCode(context).toInt()

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    display()
  }

  /**
   * The observer from an earlier call is detached from its old LiveData first, so re-initialising
   * does not leave display running for a stale source. Passing null clears the data, and display
   * then hides the badge.
   */
  fun init(data: NewLabelData?) {
    observer?.let { observer ->
      remoteTweakLiveData?.removeObserver(observer)
    }
    data?.let {
      key = it.key
      remoteTweakLiveData?.removeObservers(data.lifecycleOwner)
      remoteTweakLiveData =
          AttendeeRoom.getInstance().remoteTweakDao.getTweakLivedata(key!!)
      observer = Observer {
        display()
      }
      // Observing with the owner stops updates automatically once that lifecycle is destroyed.
      remoteTweakLiveData!!.observe(data.lifecycleOwner, observer!!)
    } ?: run {
      this.data = null
    }
    this.data = data
    display()
  }

  /**
   * Needs the key from app:name, and throws without it. The fragment serves as both the analytics
   * category source and the lifecycle owner.
   */
  @Throws(Exception::class)
  fun init(fragment: CommonFragment<*>) {
    val key = key ?: throw Exception("NewLabel init called without app:name property set")
    init(NewLabelData(key, fragment.gaCategory, fragment))
  }

  /**
   * In case you want to check for the label state without an instance of fragment, example use is
   * when your view is being rendered in a recycler view.
   *
   * Call this before rendering
   */
  fun init(view: View, category: GACategory, key: RemoteTweak.TweakKey?) {
    // Uses the key passed in, not the one from XML. If the view has no lifecycle owner yet, the
    // method returns without changing any state.
    key ?: throw Exception("NewLabel init called without app:name property set")
    init(
        NewLabelData(
            key,
            category,
            view.getLifecycleOwner() ?: return
        )
    )
  }

  /**
   * Example: local version 2, remote version 3, required build 150, current build 160, with value
   * true, not deleted and the flag on, makes the badge visible. A local version of 3 hides it.
   */
  private fun display() {
    val data = data
    if (data == null) {
      visibility = View.GONE
      return
    }
    val key = data.key
    val thisLabelLocalVersion = key.getLocalRemoteTweakVersion(context)
    var shouldDisplay = false

    val remoteTweak = getRemoteTweak()

    if (remoteTweak != null) {
      val remoteVersion = remoteTweak.version
      val remoteBuildNumber = remoteTweak.buildNumber
      // Strictly less, so once the local version catches up with the remote version the badge
      // stays hidden.
      val isNewerVersion = thisLabelLocalVersion < remoteVersion
      val isBuildSupported = getCurrentBuildNumber() >= remoteBuildNumber
      val featureFlagEnabled = remoteTweak.featureFlag.isFeatureFlagEnabled()

      ELog.i(
          "Values for ${remoteTweak.name}: \n" +
              " Remote version: $remoteVersion \n" +
              " remote buildnumber: $remoteBuildNumber \n" +
              " local Version: $thisLabelLocalVersion\n" +
              " currentBuildNumber: ${getCurrentBuildNumber()}\n" +
              " featureFlag: $featureFlagEnabled"
      )
      shouldDisplay = remoteTweak.value && !remoteTweak.isDeleted && isNewerVersion &&
          isBuildSupported && featureFlagEnabled
    }
    visibility = if (shouldDisplay) {
      View.VISIBLE
    } else {
      View.GONE
    }

    if (shouldDisplay) {
      // Called on every display pass that shows the badge, with the category and the key's
      // serialized name.
      Analytics.logOnceForContext(
          context,
          data.gaCategory,
          GAAction.DISPLAY_NEW_LABEL,
          getSerializedName(key)!!
      )
    }
  }

  private fun parseAttributes(attributeSet: AttributeSet?) {
    val array = context.obtainStyledAttributes(
        attributeSet,
        R.styleable.NewLabel
    )

    // A blank attribute gives no key. The LiveData is created from the raw string before the
    // string is matched to the TweakKey whose serialized name equals it.
    key = array.getString(0).nullIfNullOrEmpty()?.let { keyString ->
      remoteTweakLiveData = AttendeeRoom.getInstance().remoteTweakDao.getTweakLivedata(keyString)
      (RemoteTweak.TweakKey.values().firstOrNull { tweakKey ->
        getSerializedName(tweakKey) == keyString
      } ?: run {
        ELog.i("Failed to deserialize $keyString as instance of ${RemoteTweak.TweakKey.values().firstOrNull()?.javaClass?.name}")
        null
      })!!
    }
    // The TypedArray must be recycled after reading so the framework can reuse it.
    array.recycle()
  }
}
