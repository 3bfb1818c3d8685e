/*
 * Shows a "new" badge tied to one remote tweak and decides on each layout pass whether it should
 * be visible. The tweak key comes either from the XML name attribute or from the init overloads,
 * and the tweak row is read from the Room DAO as LiveData. The init overloads register an observer
 * on that LiveData that reruns display whenever the row changes. Until init supplies NewLabelData,
 * display keeps the view GONE.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentNewLabelBinding
import com.callevik.attendee.legacy.common.extensions.getLocalRemoteTweakVersion
import com.callevik.attendee.legacy.common.utilities.NewLabelData
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.sync.RemoteTweakSync
import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getPackageVersionCode
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.components.kotlin.lifecycleOwner
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.isFeatureFlagEnabled

class NewLabel(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val binding: ComponentNewLabelBinding =
        ComponentNewLabelBinding.inflate(LayoutInflater.from(context), this, true)


    private var data: NewLabelData? = null

    /**
     * Compared against the serialized names of TweakKey in parseAttributes, and reused in display
     * for the analytics label.
     */
    private var key: RemoteTweak.TweakKey? = null

    /**
     * Replaced by the init overloads, which detach the observer from the previous LiveData before
     * swapping it.
     */
    private var remoteTweakLiveData: LiveData<RemoteTweak?>? = null

    private var observer: Observer<RemoteTweak?>? = null

    init {
        parseAttributes(attributeSet)
        // Runs on every construction, so each inflated label triggers RemoteTweakSync.fetch.
        RemoteTweakSync.fetch()
    }

    private fun parseAttributes(attributeSet: AttributeSet?) {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.NewLabel)
        // An empty or missing name attribute leaves key and remoteTweakLiveData null, so the label
        // relies on init to supply them.
        key = attrs.getString(R.styleable.NewLabel_name_key).nullIfNullOrEmpty()?.let {
            remoteTweakLiveData = AttendeeRoom.instance.remoteTweakDao.getTweakLivedata(it)
            RemoteTweak.TweakKey.values()
                .find { value -> value.getSerializedName() == it }
                .also { tweakKey ->
                    if (tweakKey == null) {
                        ELog.i("Failed to deserialize $it as instance of ${RemoteTweak.TweakKey.values().firstOrNull()?.javaClass?.name}")
                    }
                }!!
        }
        attrs.recycle()
    }

    private fun display() {
        // Without data from init the label stays hidden, even when a key came from XML.
        val data = this.data ?: run {
            visibility = View.GONE
            return
        }
        val key = data.key
        val context = context
        val localVersion = key.getLocalRemoteTweakVersion(context)
        val remoteTweak = getRemoteTweak()
        // All five conditions must hold. For example, with a local version of 2, a remote version
        // of 3, a current build of 120 and a remote build number of 115, the label shows if the
        // tweak value is true, it is not deleted and its feature flag is on. A missing tweak row
        // always hides it.
        val shouldDisplay = if (remoteTweak != null) {
            val remoteVersion = remoteTweak.version
            val remoteBuildNumber = remoteTweak.buildNumber
            val hasContentUpdates = localVersion < remoteVersion
            val currentBuildNumber = getCurrentBuildNumber()
            val meetsBuildCriteria = currentBuildNumber >= remoteBuildNumber
            val hasFeatureFlag = remoteTweak.featureFlag.isFeatureFlagEnabled()
            ELog.i(
                "Values for ${remoteTweak.name}: \n Remote version: $remoteVersion \n remote buildnumber: $remoteBuildNumber \n local Version: $localVersion\n currentBuildNumber: $currentBuildNumber\n featureFlag: $hasFeatureFlag"
            )
            remoteTweak.value
                    && !remoteTweak.isDeleted
                    && hasContentUpdates
                    && meetsBuildCriteria
                    && hasFeatureFlag
        } else {
            false
        }

        visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        if (shouldDisplay) {
            // Labelled with the field key rather than data.key, and logged only when the label is
            // shown.
            Analytics.logOnceForContext(context, data.analyticsCategory, AnalyticsAction.DISPLAY_NEW_LABEL, this.key.getSerializedName()!!)
        }
    }

    private fun getRemoteTweak(): RemoteTweak? {
        // Prefers the observed LiveData value and falls back to a direct DAO read when nothing has
        // been delivered yet.
        return remoteTweakLiveData?.value ?: key?.let {
            return AttendeeRoom.instance.remoteTweakDao.getTweak(it)
        }
    }

    private fun getCurrentBuildNumber(): Int {
        return getPackageVersionCode(context).toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Re-evaluating here means visibility also updates on every layout pass, not only on
        // LiveData changes.
        display()
    }

    fun init(data: NewLabelData?) {
        // Detaches the previous observer first so a repeated init does not leave display bound to
        // an old key.
        observer?.let {
            remoteTweakLiveData?.removeObserver(it)
        }
        if (data != null) {
            key = data.key
            remoteTweakLiveData?.removeObservers(data.lifecycleOwner)
            remoteTweakLiveData = AttendeeRoom.instance.remoteTweakDao.getTweakLivedata(key!!)
            observer = Observer {
                display()
            }
            remoteTweakLiveData!!.observe(data.lifecycleOwner, observer!!)
        }
        this.data = data
        display()
    }

    /**
     * A null key throws. A view with no lifecycle owner makes this overload return without doing
     * anything.
     */
    fun init(view: View, category: AnalyticsCategory, key: RemoteTweak.TweakKey?) {
        if (key == null) {
            throw Exception("NewLabel init called without app:name property set")
        } else {
            init(NewLabelData(key, category, view.lifecycleOwner ?: return))
        }
    }
}
