/*
 * Saves, clears and reads destination profiles in a Room table named destination_profile,
 * spreading a profile's nested image across eleven image_-prefixed columns. The constructor ties
 * an insertion adapter and a reusable delete statement to the given database. insert and deleteAll
 * each run their single statement inside a transaction. getDestinationProfile runs a one-argument
 * SELECT and rebuilds a profile from the first row only. Nullable values become SQL NULL, the
 * followed-by-you flag is stored as 1 or 0, and an image whose columns are all NULL reads back as
 * no image.
 */
package com.callevik.attendee.legacy.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.common.ImageResource;
import com.callevik.legacy.models.profile.DestinationProfile;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DestinationProfileDao_Impl implements DestinationProfileDao {
    // Database that every statement, transaction and query in this DAO runs against; the adapters
    // below are bound to it in the constructor.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE text and the binder that maps a profile onto its 22
    // placeholders; it is reused for every insert call.
    private final EntityInsertionAdapter<DestinationProfile> __insertionAdapterOfDestinationProfile;

    // Compiled DELETE that deleteAll borrows with acquire and hands back with release, so the SQL
    // is not prepared again on each call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DestinationProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDestinationProfile = new EntityInsertionAdapter<DestinationProfile>(__db) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a key or unique
                // constraint replaces that row instead of failing. The column order here fixes the
                // placeholder numbers 1 to 22 used in bind, so both must change together.
                return "INSERT OR REPLACE INTO `destination_profile` (`id`,`url`,`profile_type`,`name`,`summary`,`twitter`,`facebook`,`website_url`,`num_saves`,`num_followers`,`followed_by_you`,`image_mId`,`image_mUrl`,`image_mEdgeColor`,`image_mAspectRatio`,`image_mCropLeft`,`image_mCropTop`,`image_mCropWidth`,`image_mCropHeight`,`image_mOriginalUrl`,`image_mOriginalWidth`,`image_mOriginalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DestinationProfile value) {
                // Each nullable getter is checked before binding so that a missing value is stored
                // as SQL NULL. For the numeric fields this check also matters because bindLong
                // takes a primitive, and unboxing a null Integer would throw NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                if (value.getProfileType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProfileType());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getSummary() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSummary());
                }
                if (value.getTwitter() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTwitter());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFacebook());
                }
                if (value.getWebsiteUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getWebsiteUrl());
                }
                // The Integer counters are widened to long for bindLong; on read they come back
                // through getInt.
                if (value.getNumSaves() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getNumSaves());
                }
                if (value.getNumFollowers() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getNumFollowers());
                }
                // Turns the three-state Boolean into a nullable integer: null becomes NULL, true
                // becomes 1 and false becomes 0. getDestinationProfile reverses this mapping.
                final Integer _tmp;
                if (value.isFollowedByYou() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isFollowedByYou() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
                // Writes the image into columns 12 to 22 of the same row rather than into a table
                // of its own.
                final ImageResource _tmpImage = value.getImage();
                if (_tmpImage != null) {
                    if (_tmpImage.getId() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpImage.getId());
                    }
                    if (_tmpImage.getUrl() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpImage.getUrl());
                    }
                    if (_tmpImage.getEdgeColor() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpImage.getEdgeColor());
                    }
                    // The aspect ratio is bound without a null check because it is read back into
                    // a primitive float. Its column can only be NULL when the whole image is
                    // missing.
                    stmt.bindDouble(15, _tmpImage.getAspectRatio());
                    if (_tmpImage.getCropLeft() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindLong(16, _tmpImage.getCropLeft());
                    }
                    if (_tmpImage.getCropTop() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindLong(17, _tmpImage.getCropTop());
                    }
                    if (_tmpImage.getCropWidth() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindLong(18, _tmpImage.getCropWidth());
                    }
                    if (_tmpImage.getCropHeight() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindLong(19, _tmpImage.getCropHeight());
                    }
                    if (_tmpImage.getOriginalUrl() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpImage.getOriginalUrl());
                    }
                    // Original width and height are bound directly as longs with no null check,
                    // and are read back into primitive ints.
                    stmt.bindLong(21, _tmpImage.getOriginalWidth());
                    stmt.bindLong(22, _tmpImage.getOriginalHeight());
                } else {
                    // A missing image sets all eleven image columns to NULL. That is exactly the
                    // pattern the reader takes to mean there is no image.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
            }
        };
        // Clears the whole table with no WHERE clause, so every profile row is removed.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM destination_profile";
                return _query;
            }
        };
    }

    @Override
    public void insert(DestinationProfile profile) {
        // Room rejects this blocking call if a suspending transaction is active on the thread.
        __db.assertNotSuspendingTransaction();
        // The transaction commits only if setTransactionSuccessful is reached. If bind or the
        // insert throws, endTransaction in the finally block rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDestinationProfile.insert(profile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The outer finally returns the borrowed statement even if the transaction throws, so
        // later deleteAll calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // The number of deleted rows is returned by this call but ignored; an empty table
                // simply deletes nothing.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public DestinationProfile getDestinationProfile(String profileId) {
        // Uses SELECT *, so columns are found by name below rather than by position. The table's
        // column order does not matter, but any missing column makes getColumnIndexOrThrow throw.
        final String _sql = "SELECT * FROM destination_profile WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL. In SQL, id = NULL never matches a row, so a null profileId
        // always yields a null result.
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfNumSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "num_saves");
            final int _cursorIndexOfNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "num_followers");
            final int _cursorIndexOfFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "followed_by_you");
            final int _cursorIndexOfImageMId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
            final int _cursorIndexOfImageMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
            final int _cursorIndexOfImageMEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
            final int _cursorIndexOfImageMAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
            final int _cursorIndexOfImageMCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
            final int _cursorIndexOfImageMCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
            final int _cursorIndexOfImageMCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
            final int _cursorIndexOfImageMCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
            final int _cursorIndexOfImageMOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
            final int _cursorIndexOfImageMOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
            final int _cursorIndexOfImageMOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
            final DestinationProfile _result;
            // Only the first row is read. If no row matches, the method returns null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpProfileType;
                if (_cursor.isNull(_cursorIndexOfProfileType)) {
                    _tmpProfileType = null;
                } else {
                    _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                final String _tmpTwitter;
                if (_cursor.isNull(_cursorIndexOfTwitter)) {
                    _tmpTwitter = null;
                } else {
                    _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
                }
                final String _tmpFacebook;
                if (_cursor.isNull(_cursorIndexOfFacebook)) {
                    _tmpFacebook = null;
                } else {
                    _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                }
                final String _tmpWebsiteUrl;
                if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                    _tmpWebsiteUrl = null;
                } else {
                    _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                }
                // NULL counters stay null instead of becoming 0, which keeps "unknown" apart from
                // a real zero.
                final Integer _tmpNumSaves;
                if (_cursor.isNull(_cursorIndexOfNumSaves)) {
                    _tmpNumSaves = null;
                } else {
                    _tmpNumSaves = _cursor.getInt(_cursorIndexOfNumSaves);
                }
                final Integer _tmpNumFollowers;
                if (_cursor.isNull(_cursorIndexOfNumFollowers)) {
                    _tmpNumFollowers = null;
                } else {
                    _tmpNumFollowers = _cursor.getInt(_cursorIndexOfNumFollowers);
                }
                // Reads the stored flag back: NULL gives null, 0 gives false, and any other number
                // gives true. For example, a stored 1 gives true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFollowedByYou)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFollowedByYou);
                }
                final Boolean _tmpFollowedByYou;
                if (_tmp == null) {
                    _tmpFollowedByYou = null;
                } else {
                    _tmpFollowedByYou = _tmp != 0;
                }
                final ImageResource _tmpImage;
                // The image is dropped only when all eleven image columns are NULL. For example, a
                // row written with image = null reads back with a null image. A row with only
                // image_mUrl set still builds an ImageResource, and its other nullable fields come
                // back as null.
                if (_cursor.isNull(_cursorIndexOfImageMId) && _cursor.isNull(_cursorIndexOfImageMUrl) && _cursor.isNull(_cursorIndexOfImageMEdgeColor) && _cursor.isNull(_cursorIndexOfImageMAspectRatio) && _cursor.isNull(_cursorIndexOfImageMCropLeft) && _cursor.isNull(_cursorIndexOfImageMCropTop) && _cursor.isNull(_cursorIndexOfImageMCropWidth) && _cursor.isNull(_cursorIndexOfImageMCropHeight) && _cursor.isNull(_cursorIndexOfImageMOriginalUrl) && _cursor.isNull(_cursorIndexOfImageMOriginalWidth) && _cursor.isNull(_cursorIndexOfImageMOriginalHeight)) {
                    _tmpImage = null;
                } else {
                    final String _tmpImage_mId;
                    if (_cursor.isNull(_cursorIndexOfImageMId)) {
                        _tmpImage_mId = null;
                    } else {
                        _tmpImage_mId = _cursor.getString(_cursorIndexOfImageMId);
                    }
                    final String _tmpImage_mUrl;
                    if (_cursor.isNull(_cursorIndexOfImageMUrl)) {
                        _tmpImage_mUrl = null;
                    } else {
                        _tmpImage_mUrl = _cursor.getString(_cursorIndexOfImageMUrl);
                    }
                    final String _tmpImage_mEdgeColor;
                    if (_cursor.isNull(_cursorIndexOfImageMEdgeColor)) {
                        _tmpImage_mEdgeColor = null;
                    } else {
                        _tmpImage_mEdgeColor = _cursor.getString(_cursorIndexOfImageMEdgeColor);
                    }
                    final float _tmpImage_mAspectRatio;
                    // Read with getFloat and no NULL check, since the ImageResource constructor
                    // takes a primitive float here.
                    _tmpImage_mAspectRatio = _cursor.getFloat(_cursorIndexOfImageMAspectRatio);
                    final Integer _tmpImage_mCropLeft;
                    if (_cursor.isNull(_cursorIndexOfImageMCropLeft)) {
                        _tmpImage_mCropLeft = null;
                    } else {
                        _tmpImage_mCropLeft = _cursor.getInt(_cursorIndexOfImageMCropLeft);
                    }
                    final Integer _tmpImage_mCropTop;
                    if (_cursor.isNull(_cursorIndexOfImageMCropTop)) {
                        _tmpImage_mCropTop = null;
                    } else {
                        _tmpImage_mCropTop = _cursor.getInt(_cursorIndexOfImageMCropTop);
                    }
                    final Integer _tmpImage_mCropWidth;
                    if (_cursor.isNull(_cursorIndexOfImageMCropWidth)) {
                        _tmpImage_mCropWidth = null;
                    } else {
                        _tmpImage_mCropWidth = _cursor.getInt(_cursorIndexOfImageMCropWidth);
                    }
                    final Integer _tmpImage_mCropHeight;
                    if (_cursor.isNull(_cursorIndexOfImageMCropHeight)) {
                        _tmpImage_mCropHeight = null;
                    } else {
                        _tmpImage_mCropHeight = _cursor.getInt(_cursorIndexOfImageMCropHeight);
                    }
                    final String _tmpImage_mOriginalUrl;
                    if (_cursor.isNull(_cursorIndexOfImageMOriginalUrl)) {
                        _tmpImage_mOriginalUrl = null;
                    } else {
                        _tmpImage_mOriginalUrl = _cursor.getString(_cursorIndexOfImageMOriginalUrl);
                    }
                    final int _tmpImage_mOriginalWidth;
                    // Width and height are read with getInt and no NULL check, to match the
                    // primitive ints the constructor takes.
                    _tmpImage_mOriginalWidth = _cursor.getInt(_cursorIndexOfImageMOriginalWidth);
                    final int _tmpImage_mOriginalHeight;
                    _tmpImage_mOriginalHeight = _cursor.getInt(_cursorIndexOfImageMOriginalHeight);
                    _tmpImage = new ImageResource(_tmpImage_mId,_tmpImage_mUrl,_tmpImage_mEdgeColor,_tmpImage_mAspectRatio,_tmpImage_mCropLeft,_tmpImage_mCropTop,_tmpImage_mCropWidth,_tmpImage_mCropHeight,_tmpImage_mOriginalUrl,_tmpImage_mOriginalWidth,_tmpImage_mOriginalHeight);
                }
                // The constructor's argument order differs from the column order: the image comes
                // fourth, right after the profile type. Keep this in mind if the constructor
                // changes.
                _result = new DestinationProfile(_tmpId,_tmpUrl,_tmpProfileType,_tmpImage,_tmpName,_tmpSummary,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpFollowedByYou);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so both are
            // freed even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list: nothing in this DAO goes through a type converter, and every column
    // maps straight to a String, number or flag.
    public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
