/*
 * Stores and reads destination profiles in the SQLite table destination_profile through Room,
 * mapping each profile and its optional image to one flat row of 22 columns. Writes go through an
 * insertion adapter whose bind method places each field at a fixed placeholder position. Reads
 * turn cursor rows back into objects by looking up column indices by name. An image counts as
 * absent on read only when all eleven image_ columns are NULL. Single lookups return at most one
 * profile. The followed-profiles query returns LiveData that re-runs whenever the table is
 * invalidated.
 */
package com.callevik.attendee.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.models.common.ImageResource;
import com.callevik.models.destination.DestinationProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DestinationProfileDao over a RoomDatabase. The constructor sets up two reusable
 * statement helpers, one for inserts and one for clearing the table. Every other method builds its
 * own query per call.
 */
@SuppressWarnings("unchecked")
public final class DestinationProfileDao_Impl implements DestinationProfileDao {
  /**
   * The database every method goes through to begin and end transactions, run queries and reach
   * the invalidation tracker that drives the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Insertion helper built once in the constructor and shared by both insert overloads, so both
   * write rows with the same SQL and the same column binding.
   */
  private final EntityInsertionAdapter<DestinationProfile> __insertionAdapterOfDestinationProfile;

  /**
   * Shared statement for the delete-all query. It is acquired and released around each call, so
   * repeated calls can reuse it instead of building it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only sets up the helpers and stores the SQL text. No query runs here.
   */
  public DestinationProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDestinationProfile = new EntityInsertionAdapter<DestinationProfile>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order: placeholder n takes column n, so bind must
        // use the same numbering, for example placeholder 11 is followed_by_you and 12 to 22 are
        // the image columns. OR REPLACE means a row that conflicts with a unique or primary-key
        // constraint is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `destination_profile` (`id`,`url`,`profile_type`,`name`,`summary`,`twitter`,`facebook`,`website_url`,`num_saves`,`num_followers`,`followed_by_you`,`image_mId`,`image_mUrl`,`image_mEdgeColor`,`image_mAspectRatio`,`image_mCropLeft`,`image_mCropTop`,`image_mCropWidth`,`image_mCropHeight`,`image_mOriginalUrl`,`image_mOriginalWidth`,`image_mOriginalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationProfile value) {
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
        // The two count fields are boxed Integers. They are bound with bindLong when present and
        // as NULL when absent, so a zero count and an unknown count stay distinct in the table.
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
        // Turns the three-state Boolean into an integer column: null becomes NULL, true becomes 1
        // and false becomes 0. The getter is called twice, so it should return the same value each
        // time.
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
        // The image is flattened into columns 12 to 22 instead of being stored in its own table. A
        // null image takes the else branch below, which nulls all of them.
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
          // Aspect ratio is bound with bindDouble and no null check, so any present image always
          // stores a non-NULL value in column 15. This is what lets the readers below tell a
          // present image from an absent one.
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
          // Original width and height are also bound without null checks. A present image
          // therefore always has at least three non-NULL image columns, even when all its string
          // and crop fields are null.
          stmt.bindLong(21, _tmpImage.getOriginalWidth());
          stmt.bindLong(22, _tmpImage.getOriginalHeight());
        } else {
          // An absent image nulls all eleven image columns. This is exactly the pattern the
          // readers check for before returning a null image, so a null image round-trips as null.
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
    // Unconditional delete of every row in the table. The SQL text is supplied here and used when
    // the statement is acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM destination_profile";
        return _query;
      }
    };
  }

  /**
   * Writes one profile, or replaces the row it conflicts with, inside its own transaction.
   */
  @Override
  public void insert(final DestinationProfile profile) {
    // Room check run before any database work. It throws if the method is called from inside a
    // suspending transaction, which a blocking call here could block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the profile through the adapter's bind method and executes the INSERT OR REPLACE.
      __insertionAdapterOfDestinationProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only when setTransactionSuccessful was reached. If the
      // insert threw, the transaction is rolled back and the exception keeps propagating.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list inside one transaction. If any row fails, none of the rows are kept. An
   * empty list commits without writing anything.
   */
  @Override
  public void insert(final List<DestinationProfile> profiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and binds each profile in turn. Within the list, a later
      // profile that conflicts with an earlier one replaces it.
      __insertionAdapterOfDestinationProfile.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in one transaction. The number of deleted rows is not reported to the caller.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back only after it ends, so
    // it stays held for the whole delete even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, but the value is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is returned whether the delete
      // committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up one profile by id and returns null when no row matches. The query runs on the calling
   * thread with no transaction of its own.
   */
  @Override
  public DestinationProfile getDestinationProfile(final String id) {
    final String _sql = "SELECT * FROM destination_profile WHERE id = ?";
    // Takes a pooled query object sized for one argument. It must be released once the cursor is
    // done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, id = NULL is never true, so a null id always yields a null
    // result rather than an exception.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, without copying the cursor into memory and without
    // a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name, so the column order of SELECT * does not matter. A
      // missing column makes getColumnIndexOrThrow throw instead of reading the wrong slot.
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
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
      final int _cursorIndexOfImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
      final int _cursorIndexOfImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
      final int _cursorIndexOfImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
      final int _cursorIndexOfImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
      final int _cursorIndexOfImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
      final int _cursorIndexOfImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
      final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
      final int _cursorIndexOfImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
      final int _cursorIndexOfImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
      final DestinationProfile _result;
      // Only the first row is read. If the query returns no row, moveToFirst is false and the
      // method returns null.
      if(_cursor.moveToFirst()) {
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
        // Counts are read with getInt after a NULL check, so a NULL column becomes a null Integer
        // rather than zero.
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
        // Decodes the stored integer into a three-state Boolean: NULL gives null, 0 gives false
        // and any other value gives true, so a stored 1 or 5 both read as true.
        final Boolean _tmpFollowedByYou;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFollowedByYou)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFollowedByYou);
        }
        if (_tmp == null) {
          _tmpFollowedByYou = null;
        } else {
          _tmpFollowedByYou = _tmp != 0;
        }
        final ImageResource _tmpImage;
        // The image is treated as absent only when every one of the eleven image columns is NULL,
        // which is how the writer stores a null image. If even one column holds a value, an
        // ImageResource is built.
        if (((_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight)))) {
          _tmpImage = null;
        } else {
          final String _tmpMId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpMUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpMUrl = null;
          } else {
            _tmpMUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpMEdgeColor;
          if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
            _tmpMEdgeColor = null;
          } else {
            _tmpMEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
          }
          // Aspect ratio is read without a NULL check. For rows this writer produced with a
          // present image, the column is never NULL.
          final float _tmpMAspectRatio;
          _tmpMAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
          final Integer _tmpMCropLeft;
          if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
            _tmpMCropLeft = null;
          } else {
            _tmpMCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
          }
          final Integer _tmpMCropTop;
          if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
            _tmpMCropTop = null;
          } else {
            _tmpMCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
          }
          final Integer _tmpMCropWidth;
          if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
            _tmpMCropWidth = null;
          } else {
            _tmpMCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
          }
          final Integer _tmpMCropHeight;
          if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
            _tmpMCropHeight = null;
          } else {
            _tmpMCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
          }
          final String _tmpMOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
            _tmpMOriginalUrl = null;
          } else {
            _tmpMOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
          }
          // Original width and height are read into plain ints with no NULL check, matching how
          // they are written: unconditionally whenever an image exists.
          final int _tmpMOriginalWidth;
          _tmpMOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
          final int _tmpMOriginalHeight;
          _tmpMOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
          _tmpImage = new ImageResource(_tmpMId,_tmpMUrl,_tmpMEdgeColor,_tmpMAspectRatio,_tmpMCropLeft,_tmpMCropTop,_tmpMCropWidth,_tmpMCropHeight,_tmpMOriginalUrl,_tmpMOriginalWidth,_tmpMOriginalHeight);
        }
        // The constructor takes fields in a different order from the table: the image is the
        // fourth argument, after profile_type, not the last one. Any change to either order must
        // be kept in step here.
        _result = new DestinationProfile(_tmpId,_tmpUrl,_tmpProfileType,_tmpImage,_tmpName,_tmpSummary,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpFollowedByYou);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, both in finally, so both happen
      // whether mapping succeeds or throws.
      _statement.release();
    }
  }

  /**
   * Fetches every profile whose id is in the given list. The SQL is built at call time because the
   * number of placeholders depends on the list size.
   */
  @Override
  public List<DestinationProfile> getDestinationProfiles(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM destination_profile WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, comma separated. For example, three ids produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments besides the ids, so the argument count equals the list size,
    // for example 3 for three ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order to placeholders 1 to n. A duplicate id takes its own
    // placeholder, but IN still matches each row once, so the result has no duplicate profiles.
    // There is no ORDER BY, so result order does not follow the order of the ids.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, like the single lookup, with no transaction around the read.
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
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
      final int _cursorIndexOfImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
      final int _cursorIndexOfImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
      final int _cursorIndexOfImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
      final int _cursorIndexOfImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
      final int _cursorIndexOfImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
      final int _cursorIndexOfImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
      final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
      final int _cursorIndexOfImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
      final int _cursorIndexOfImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
      // The list is pre-sized to the row count. Rows with no match simply do not appear, so the
      // result can be shorter than ids and is empty, never null, when nothing matches.
      final List<DestinationProfile> _result = new ArrayList<DestinationProfile>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and stops
      // after the last.
      while(_cursor.moveToNext()) {
        final DestinationProfile _item_1;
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
        final Boolean _tmpFollowedByYou;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFollowedByYou)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFollowedByYou);
        }
        if (_tmp_1 == null) {
          _tmpFollowedByYou = null;
        } else {
          // Same decoding as the single lookup: non-zero gives true, zero gives false and NULL
          // gives null.
          _tmpFollowedByYou = _tmp_1 != 0;
        }
        final ImageResource _tmpImage;
        // Same all-NULL rule as the single lookup. A row whose image columns are all NULL yields a
        // profile with a null image.
        if (((_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight)))) {
          _tmpImage = null;
        } else {
          final String _tmpMId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpMUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpMUrl = null;
          } else {
            _tmpMUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpMEdgeColor;
          if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
            _tmpMEdgeColor = null;
          } else {
            _tmpMEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
          }
          final float _tmpMAspectRatio;
          _tmpMAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
          final Integer _tmpMCropLeft;
          if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
            _tmpMCropLeft = null;
          } else {
            _tmpMCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
          }
          final Integer _tmpMCropTop;
          if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
            _tmpMCropTop = null;
          } else {
            _tmpMCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
          }
          final Integer _tmpMCropWidth;
          if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
            _tmpMCropWidth = null;
          } else {
            _tmpMCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
          }
          final Integer _tmpMCropHeight;
          if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
            _tmpMCropHeight = null;
          } else {
            _tmpMCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
          }
          final String _tmpMOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
            _tmpMOriginalUrl = null;
          } else {
            _tmpMOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
          }
          final int _tmpMOriginalWidth;
          _tmpMOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
          final int _tmpMOriginalHeight;
          _tmpMOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
          _tmpImage = new ImageResource(_tmpMId,_tmpMUrl,_tmpMEdgeColor,_tmpMAspectRatio,_tmpMCropLeft,_tmpMCropTop,_tmpMCropWidth,_tmpMCropHeight,_tmpMOriginalUrl,_tmpMOriginalWidth,_tmpMOriginalHeight);
        }
        // The constructor argument order matches the single lookup, with the image fourth.
        _item_1 = new DestinationProfile(_tmpId,_tmpUrl,_tmpProfileType,_tmpImage,_tmpName,_tmpSummary,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpFollowedByYou);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns observable data for profiles whose followed_by_you matches the flag. The query does
   * not run now; it runs when the LiveData is observed and again after each change to the table.
   */
  @Override
  public LiveData<List<DestinationProfile>> getFollowedProfiles(final boolean followedByYou) {
    // Results are ordered by name, so observers get a stable, name-sorted list on each refresh.
    final String _sql = "SELECT * FROM destination_profile WHERE followed_by_you = ?\n            ORDER BY destination_profile.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is stored as 1 or 0, so true matches rows holding 1 and false matches rows holding
    // 0. Rows with NULL in followed_by_you match neither value and are never returned.
    final int _tmp = followedByYou ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The invalidation tracker re-runs the Callable whenever destination_profile is marked changed
    // while the LiveData is active. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"destination_profile"}, false, new Callable<List<DestinationProfile>>() {
      @Override
      public List<DestinationProfile> call() throws Exception {
        // Each run reuses the same bound statement captured above, so a refresh reads the current
        // table with the same flag.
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
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
          final int _cursorIndexOfImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
          final int _cursorIndexOfImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
          final int _cursorIndexOfImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
          final int _cursorIndexOfImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
          final int _cursorIndexOfImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
          final int _cursorIndexOfImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
          final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
          final int _cursorIndexOfImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
          final int _cursorIndexOfImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
          // A fresh list is built on every run, so each emission is a new list object rather than
          // an in-place update of the previous one.
          final List<DestinationProfile> _result = new ArrayList<DestinationProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DestinationProfile _item;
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
            final Boolean _tmpFollowedByYou;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFollowedByYou)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfFollowedByYou);
            }
            if (_tmp_1 == null) {
              _tmpFollowedByYou = null;
            } else {
              _tmpFollowedByYou = _tmp_1 != 0;
            }
            final ImageResource _tmpImage;
            // Same all-NULL image rule as the direct queries, applied to every row of every
            // refresh.
            if (((_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight)))) {
              _tmpImage = null;
            } else {
              final String _tmpMId;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpMId = null;
              } else {
                _tmpMId = _cursor.getString(_cursorIndexOfImageId);
              }
              final String _tmpMUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpMUrl = null;
              } else {
                _tmpMUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpMEdgeColor;
              if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
                _tmpMEdgeColor = null;
              } else {
                _tmpMEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
              }
              final float _tmpMAspectRatio;
              _tmpMAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
              final Integer _tmpMCropLeft;
              if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
                _tmpMCropLeft = null;
              } else {
                _tmpMCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
              }
              final Integer _tmpMCropTop;
              if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
                _tmpMCropTop = null;
              } else {
                _tmpMCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
              }
              final Integer _tmpMCropWidth;
              if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
                _tmpMCropWidth = null;
              } else {
                _tmpMCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
              }
              final Integer _tmpMCropHeight;
              if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
                _tmpMCropHeight = null;
              } else {
                _tmpMCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
              }
              final String _tmpMOriginalUrl;
              if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
                _tmpMOriginalUrl = null;
              } else {
                _tmpMOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
              }
              final int _tmpMOriginalWidth;
              _tmpMOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
              final int _tmpMOriginalHeight;
              _tmpMOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
              _tmpImage = new ImageResource(_tmpMId,_tmpMUrl,_tmpMEdgeColor,_tmpMAspectRatio,_tmpMCropLeft,_tmpMCropTop,_tmpMCropWidth,_tmpMCropHeight,_tmpMOriginalUrl,_tmpMOriginalWidth,_tmpMOriginalHeight);
            }
            // The constructor argument order matches the direct queries, with the image fourth.
            _item = new DestinationProfile(_tmpId,_tmpUrl,_tmpProfileType,_tmpImage,_tmpName,_tmpSummary,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpFollowedByYou);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound and held because
          // later refreshes run it again.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the Callable is finalized, since every refresh
      // needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column type here is bound and read directly, including the
   * Boolean stored as an integer and the flattened image fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
