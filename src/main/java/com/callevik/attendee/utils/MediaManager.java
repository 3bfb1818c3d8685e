/*
 * Plays short raw sounds through one lazily created shared instance holding a SoundPool of at most
 * two streams on the system stream. The mute flag stays null until the first play reads the
 * play-sounds setting. A sound's first play only starts loading it; the load-complete listener
 * plays it once ready, and later plays reuse the cached sample id. Muting releases the pool,
 * empties the cache and builds a new pool.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import java.util.HashMap;
import java.util.Map;

public final class MediaManager {

    protected static MediaManager sInstance;

    SoundPool mSoundPool;

    @Nullable
    protected Boolean mMuted = null;

    /**
     * Maps raw resource id to SoundPool sample id.
     */
    final Map<Integer, Integer> mSoundMap = new HashMap<>();

    static final float VOLUME = 1.0f;

    /**
     * Prevent instantiation.
     */
    private MediaManager() {
        init();
    }

    /**
     * Accessor for instance.
     *
     * @return The Manager instance.
     */
    public synchronized static MediaManager getInstance() {
        if (sInstance == null) {
            sInstance = new MediaManager();
        }

        return sInstance;
    }

    private void init() {

        mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);

        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Play sound immediately after completing the load.
                if (mMuted == Boolean.FALSE) {
                    mSoundPool.play(sampleId, VOLUME, VOLUME, 0, 0, 1.0f);
                }
            }
        });
    }

    public void play(Context context, @RawRes int sound) {

        // Read the mute state from the settings on first use.
        if (mMuted == null) {
            // Setting on means unmuted: mute(false) keeps the pool and cache intact.
            mute(!SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.PLAY_SOUNDS));
        }

        // play sound if unmuted
        if (mMuted == Boolean.FALSE) {
            if (!mSoundMap.containsKey(sound)) {
                // load returns the sample id at once, but the sound plays later from the
                // load-complete listener.
                mSoundMap.put(sound, mSoundPool.load(context, sound, 1));
            } else {
                mSoundPool.play(mSoundMap.get(sound), VOLUME, VOLUME, 0, 0, 1f);
            }
        }
    }

    public void mute(boolean mute) {
        mMuted = mute ? Boolean.TRUE : Boolean.FALSE;
        if (mMuted == Boolean.TRUE) {
            clean();
        }
    }

    /**
     * init runs even when no pool exists, so a pool is present afterwards; after unmuting, each
     * sound is reloaded on its next play.
     */
    public void clean() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundMap.clear();
            mSoundPool = null;
        }

        init();
    }
}
