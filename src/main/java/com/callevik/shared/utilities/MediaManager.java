/*
 * A lazily created singleton that plays short raw sound resources through a single SoundPool. The
 * mute flag is read from the PLAY_SOUNDS setting on the first play. The first play of a resource
 * only starts loading it, and the load-complete listener plays it once loading ends; later calls
 * play the cached sample id. Muting releases the pool and its cache and then builds a fresh, empty
 * pool.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.callevik.legacy.common.utilities.SettingsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple class to manage media playing.
 */
public final class MediaManager {
    final static float VOLUME = 1.0f;

    /**
     * Created on the first getInstance call; only getInstance is synchronized.
     */
    protected static MediaManager sInstance;

    /**
     * Maps a raw resource id to its SoundPool sample id, which is valid only for the current pool,
     * so clean clears it.
     */
    final Map<Integer, Integer> mSoundMap = new HashMap<>();

    /**
     * Null means the setting has not been read yet; play reads it once and mute overwrites it.
     */
    @Nullable
    protected Boolean mMuted = null;

    SoundPool mSoundPool;


    private MediaManager() {
        init();
    }

    public static synchronized MediaManager getInstance() {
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
                // The identity comparison works because mMuted is only ever set through
                // Boolean.valueOf, which returns the shared TRUE and FALSE constants.
                if(mMuted == Boolean.FALSE) {
                    mSoundPool.play(sampleId, VOLUME, VOLUME, 0, 0, 1.0f);
                }
            }
        });
    }

    public void play(Context context, @RawRes int sound) {
        if(mMuted == null) {
            mute(!SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.PLAY_SOUNDS));
        }

        if(mMuted == Boolean.FALSE) {
            if (!mSoundMap.containsKey(sound)) {
                // This call only loads the sound and caches its id; the listener plays it, and
                // later calls take the else branch.
                mSoundMap.put(sound, mSoundPool.load(context, sound, 1));
            } else {
                mSoundPool.play(mSoundMap.get(sound), VOLUME, VOLUME, 0, 0, 1.0f);
            }
        }
    }

    public void mute(boolean mute) {
        mMuted = Boolean.valueOf(mute);
        if(mMuted == Boolean.TRUE) {
            clean();
        }
    }

    public void clean() {
        if(mSoundPool != null) {
            mSoundPool.release();
            mSoundMap.clear();
            mSoundPool = null;
        }

        // init runs even when there was no pool, so the instance stays usable after being muted.
        init();
    }
}
