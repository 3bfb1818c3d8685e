/*
 * Persists Collection objects in a SQLite table named collection through Room, and reads them
 * back. Each Collection's optional ImageResource is flattened into eleven collection_image_
 * columns and rebuilt on read. Each write (insert, follow-state update, delete-all) runs in its
 * own transaction on the shared RoomDatabase and reuses a statement or adapter held in a field.
 * The reads map cursor columns by name into new Collection objects. getAllCollections and
 * getCollection query at once on the calling thread, while the two LiveData methods hand the same
 * mapping to a Callable that Room reruns whenever the collection table changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.models.common.ImageResource;
import com.callevik.models.destination.Collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method reaches the table only through __db and the three statement holders built in the
 * constructor, so this object holds no row data of its own between calls.
 */
public final class CollectionDao_Impl implements CollectionDao {
  /**
   * Database passed in by the caller; every transaction, query and shared statement in this class
   * runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the bind routine that copies one Collection into its 24
   * positional parameters; both insert overloads route through it.
   */
  private final EntityInsertionAdapter<Collection> __insertionAdapterOfCollection;

  /**
   * Reusable holder for the follow-state UPDATE; each use must pair acquire() with release() so
   * the next call can reuse the prepared statement.
   */
  private final SharedSQLiteStatement __updateFollowingStateStatement;

  /**
   * Reusable holder for the unconditional DELETE, used with the same acquire/release pairing as
   * the update holder.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Only query text and bind logic are set up here; no SQL runs until a DAO method is called.
   */
  public CollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollection = new EntityInsertionAdapter<Collection>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes parameter positions 1 to 24 that bind() fills, so adding or
        // moving a column means renumbering every bind call to match. OR REPLACE makes SQLite
        // delete any existing row that collides on a unique or primary key and then insert the new
        // one, so inserting a Collection whose key is already stored overwrites that row rather
        // than failing.
        return "INSERT OR REPLACE INTO `collection` (`id`,`name`,`summary`,`can_edit`,`event_count`,`display_creator_image_id`,`display_creator_name`,`display_creator_description`,`is_public`,`is_published`,`is_online`,`artist_attribution`,`followed_by_you`,`collection_image_mId`,`collection_image_mUrl`,`collection_image_mEdgeColor`,`collection_image_mAspectRatio`,`collection_image_mCropLeft`,`collection_image_mCropTop`,`collection_image_mCropWidth`,`collection_image_mCropHeight`,`collection_image_mOriginalUrl`,`collection_image_mOriginalWidth`,`collection_image_mOriginalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Collection value) {
        // Each nullable String is tested first and written as SQL NULL when absent, so a null
        // field in the object becomes NULL in its column and reads back as null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read side turns
        // any nonzero value back into true.
        final int _tmp;
        _tmp = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The event count is bound with no null check, and the read side reads it back as a
        // primitive int.
        stmt.bindLong(5, value.getEventCount());
        if (value.getCreatorImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatorImage());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatorName());
        }
        if (value.getCreatorDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatorDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.isPublic() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPublished() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isOnline() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getArtistAttribution() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getArtistAttribution());
        }
        final int _tmp_4;
        _tmp_4 = value.getFollowedByYou() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // The embedded image occupies parameters 14 to 24. Its presence decides whether these
        // eleven slots get its field values or are all written as NULL.
        final ImageResource _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpImage.getId());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpImage.getUrl());
          }
          if (_tmpImage.getEdgeColor() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpImage.getEdgeColor());
          }
          // The aspect ratio is stored as REAL through bindDouble with no null check. On read it
          // comes back through getFloat.
          stmt.bindDouble(17, _tmpImage.getAspectRatio());
          // Crop bounds are nullable Integers, so each gets its own null test before being unboxed
          // into a long parameter.
          if (_tmpImage.getCropLeft() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpImage.getCropLeft());
          }
          if (_tmpImage.getCropTop() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpImage.getCropTop());
          }
          if (_tmpImage.getCropWidth() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpImage.getCropWidth());
          }
          if (_tmpImage.getCropHeight() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpImage.getCropHeight());
          }
          if (_tmpImage.getOriginalUrl() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpImage.getOriginalUrl());
          }
          // Original width and height are bound as plain numbers without a null test. A stored
          // image therefore always has non-null values in columns 23 and 24.
          stmt.bindLong(23, _tmpImage.getOriginalWidth());
          stmt.bindLong(24, _tmpImage.getOriginalHeight());
        } else {
          // A missing image writes NULL into all eleven image columns. That all-NULL pattern is
          // the exact signal the readers check to restore a null image. Example: a Collection with
          // image == null stores NULL in slots 14 to 24, so every isNull test on read is true and
          // image comes back null. An ImageResource whose Strings are all null still writes its
          // aspect ratio and sizes, so it reads back as an ImageResource and not as null.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // Parameter 1 is the new followed_by_you value and parameter 2 is the id to match.
    // updateFollowingState binds them in that order.
    this.__updateFollowingStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE collection  SET followed_by_you = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes every row of the table in one statement, with no WHERE clause.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collection";
        return _query;
      }
    };
  }

  /**
   * The whole list is written inside one transaction. If any row fails, setTransactionSuccessful
   * is never reached and endTransaction rolls back every row of this call. An empty list commits
   * an empty transaction and changes nothing.
   */
  @Override
  public void insert(final List<Collection> collections) {
    // Room's guard that rejects this blocking call when the current thread is in the middle of a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollection.insert(collections);
      // Marking success must come after the insert and before endTransaction; only then does
      // endTransaction commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Done in finally so the transaction is always closed, even when the insert throws, which
      // leaves the database usable for later calls.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as the list overload, applied to a single row. A collision on a key
   * replaces the stored row, as set by the INSERT OR REPLACE text.
   */
  @Override
  public void insert(final Collection collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollection.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only followed_by_you for rows whose id matches and never inserts a row. An id with no
   * stored row updates nothing. A null id binds NULL, and id = NULL is never true in SQL, so that
   * call also changes nothing.
   */
  @Override
  public void updateFollowingState(final String collectionId, final boolean followedByYou) {
    __db.assertNotSuspendingTransaction();
    // The statement borrowed here must go back through release() in the finally block below;
    // without that, the holder cannot hand the same statement to the next call.
    final SupportSQLiteStatement _stmt = __updateFollowingStateStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0 to match how insert stores followed_by_you.
    _tmp = followedByYou ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (collectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectionId);
    }
    // Parameters are bound before the transaction starts, so the transaction covers only the
    // execution.
    __db.beginTransaction();
    try {
      // The returned count of changed rows is not used, so callers cannot tell whether any row
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, in finally, so the statement is returned even when
      // execution throws.
      __updateFollowingStateStatement.release(_stmt);
    }
  }

  /**
   * Clears the table inside a transaction. After the commit, Room's invalidation tracker sees the
   * collection table change, so the LiveData results from this class recompute and emit empty
   * results.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, with the same pairing rules as
    // updateFollowingState.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Reads every row on the calling thread. The query has no ORDER BY, so the list order is
   * whatever SQLite returns. An empty table yields an empty list, not null.
   */
  @Override
  public List<Collection> getAllCollections() {
    final String _sql = "SELECT * FROM collection";
    // Borrows a query object with zero bind slots from Room's pool. The finally block below
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag takes the cursor without copying it into memory first, and the null argument
    // means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. A missing column throws,
      // so renaming a column in the table requires changing these strings too.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
      final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "event_count");
      final int _cursorIndexOfCreatorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_image_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_name");
      final int _cursorIndexOfCreatorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_description");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      final int _cursorIndexOfArtistAttribution = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_attribution");
      final int _cursorIndexOfFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "followed_by_you");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mId");
      final int _cursorIndexOfMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mUrl");
      final int _cursorIndexOfMEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mEdgeColor");
      final int _cursorIndexOfMAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mAspectRatio");
      final int _cursorIndexOfMCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropLeft");
      final int _cursorIndexOfMCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropTop");
      final int _cursorIndexOfMCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropWidth");
      final int _cursorIndexOfMCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropHeight");
      final int _cursorIndexOfMOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalUrl");
      final int _cursorIndexOfMOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalWidth");
      final int _cursorIndexOfMOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalHeight");
      // The list is sized to the cursor's row count, so adding rows never needs to grow it.
      final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop
      // once the rows run out.
      while(_cursor.moveToNext()) {
        final Collection _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final boolean _tmpCanEdit;
        final int _tmp;
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false. This mirrors the
        // 1/0 encoding used by bind().
        _tmp = _cursor.getInt(_cursorIndexOfCanEdit);
        _tmpCanEdit = _tmp != 0;
        final int _tmpEventCount;
        // Read as a primitive int with no null check, matching the unconditional bind on write.
        _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
        final String _tmpCreatorImage;
        if (_cursor.isNull(_cursorIndexOfCreatorImage)) {
          _tmpCreatorImage = null;
        } else {
          _tmpCreatorImage = _cursor.getString(_cursorIndexOfCreatorImage);
        }
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        final String _tmpCreatorDescription;
        if (_cursor.isNull(_cursorIndexOfCreatorDescription)) {
          _tmpCreatorDescription = null;
        } else {
          _tmpCreatorDescription = _cursor.getString(_cursorIndexOfCreatorDescription);
        }
        final boolean _tmpIsPublic;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_1 != 0;
        final boolean _tmpIsPublished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublished);
        _tmpIsPublished = _tmp_2 != 0;
        final boolean _tmpIsOnline;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp_3 != 0;
        final String _tmpArtistAttribution;
        if (_cursor.isNull(_cursorIndexOfArtistAttribution)) {
          _tmpArtistAttribution = null;
        } else {
          _tmpArtistAttribution = _cursor.getString(_cursorIndexOfArtistAttribution);
        }
        final boolean _tmpFollowedByYou;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFollowedByYou);
        _tmpFollowedByYou = _tmp_4 != 0;
        final ImageResource _tmpImage;
        // An ImageResource is rebuilt unless all eleven image columns are NULL. Example: if only
        // collection_image_mUrl holds a value, the test fails the all-NULL check, so an
        // ImageResource is built with that URL and nulls for the other nullable fields.
        if (!(_cursor.isNull(_cursorIndexOfMId) && _cursor.isNull(_cursorIndexOfMUrl) && _cursor.isNull(_cursorIndexOfMEdgeColor) && _cursor.isNull(_cursorIndexOfMAspectRatio) && _cursor.isNull(_cursorIndexOfMCropLeft) && _cursor.isNull(_cursorIndexOfMCropTop) && _cursor.isNull(_cursorIndexOfMCropWidth) && _cursor.isNull(_cursorIndexOfMCropHeight) && _cursor.isNull(_cursorIndexOfMOriginalUrl) && _cursor.isNull(_cursorIndexOfMOriginalWidth) && _cursor.isNull(_cursorIndexOfMOriginalHeight))) {
          final String _tmpMId;
          if (_cursor.isNull(_cursorIndexOfMId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _cursor.getString(_cursorIndexOfMId);
          }
          final String _tmpMUrl;
          if (_cursor.isNull(_cursorIndexOfMUrl)) {
            _tmpMUrl = null;
          } else {
            _tmpMUrl = _cursor.getString(_cursorIndexOfMUrl);
          }
          final String _tmpMEdgeColor;
          if (_cursor.isNull(_cursorIndexOfMEdgeColor)) {
            _tmpMEdgeColor = null;
          } else {
            _tmpMEdgeColor = _cursor.getString(_cursorIndexOfMEdgeColor);
          }
          final float _tmpMAspectRatio;
          // Aspect ratio, original width and original height are read as primitives without a null
          // check, so only the nullable fields can come back null.
          _tmpMAspectRatio = _cursor.getFloat(_cursorIndexOfMAspectRatio);
          final Integer _tmpMCropLeft;
          if (_cursor.isNull(_cursorIndexOfMCropLeft)) {
            _tmpMCropLeft = null;
          } else {
            _tmpMCropLeft = _cursor.getInt(_cursorIndexOfMCropLeft);
          }
          final Integer _tmpMCropTop;
          if (_cursor.isNull(_cursorIndexOfMCropTop)) {
            _tmpMCropTop = null;
          } else {
            _tmpMCropTop = _cursor.getInt(_cursorIndexOfMCropTop);
          }
          final Integer _tmpMCropWidth;
          if (_cursor.isNull(_cursorIndexOfMCropWidth)) {
            _tmpMCropWidth = null;
          } else {
            _tmpMCropWidth = _cursor.getInt(_cursorIndexOfMCropWidth);
          }
          final Integer _tmpMCropHeight;
          if (_cursor.isNull(_cursorIndexOfMCropHeight)) {
            _tmpMCropHeight = null;
          } else {
            _tmpMCropHeight = _cursor.getInt(_cursorIndexOfMCropHeight);
          }
          final String _tmpMOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfMOriginalUrl)) {
            _tmpMOriginalUrl = null;
          } else {
            _tmpMOriginalUrl = _cursor.getString(_cursorIndexOfMOriginalUrl);
          }
          final int _tmpMOriginalWidth;
          _tmpMOriginalWidth = _cursor.getInt(_cursorIndexOfMOriginalWidth);
          final int _tmpMOriginalHeight;
          _tmpMOriginalHeight = _cursor.getInt(_cursorIndexOfMOriginalHeight);
          // Argument order must match the ImageResource constructor: id, url, edge color, aspect
          // ratio, the four crop values, original URL, then width and height.
          _tmpImage = new ImageResource(_tmpMId,_tmpMUrl,_tmpMEdgeColor,_tmpMAspectRatio,_tmpMCropLeft,_tmpMCropTop,_tmpMCropWidth,_tmpMCropHeight,_tmpMOriginalUrl,_tmpMOriginalWidth,_tmpMOriginalHeight);
        } else {
          _tmpImage = null;
        }
        // The Collection constructor takes the image fourth, right after summary, which differs
        // from the column order. Keep this argument list in step with the constructor, not with
        // the SELECT columns.
        _item = new Collection(_tmpId,_tmpName,_tmpSummary,_tmpImage,_tmpCanEdit,_tmpEventCount,_tmpCreatorImage,_tmpCreatorName,_tmpCreatorDescription,_tmpIsPublic,_tmpIsPublished,_tmpIsOnline,_tmpArtistAttribution,_tmpFollowedByYou);
        _result.add(_item);
      }
      // Returned from inside the try block, so the finally block still closes the cursor and
      // releases the statement afterward.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement back to the pool happens on both
      // success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Collection by id on the calling thread. It returns null when no row matches, and
   * a null id binds NULL, which never equals any id, so that case also returns null.
   */
  @Override
  public Collection getCollection(final String collectionId) {
    final String _sql = "SELECT * FROM collection WHERE id = ?";
    // One bind slot, for the id in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
      final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "event_count");
      final int _cursorIndexOfCreatorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_image_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_name");
      final int _cursorIndexOfCreatorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_description");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      final int _cursorIndexOfArtistAttribution = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_attribution");
      final int _cursorIndexOfFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "followed_by_you");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mId");
      final int _cursorIndexOfMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mUrl");
      final int _cursorIndexOfMEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mEdgeColor");
      final int _cursorIndexOfMAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mAspectRatio");
      final int _cursorIndexOfMCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropLeft");
      final int _cursorIndexOfMCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropTop");
      final int _cursorIndexOfMCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropWidth");
      final int _cursorIndexOfMCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropHeight");
      final int _cursorIndexOfMOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalUrl");
      final int _cursorIndexOfMOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalWidth");
      final int _cursorIndexOfMOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalHeight");
      final Collection _result;
      // Only the first matching row is mapped. Any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final boolean _tmpCanEdit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanEdit);
        _tmpCanEdit = _tmp != 0;
        final int _tmpEventCount;
        _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
        final String _tmpCreatorImage;
        if (_cursor.isNull(_cursorIndexOfCreatorImage)) {
          _tmpCreatorImage = null;
        } else {
          _tmpCreatorImage = _cursor.getString(_cursorIndexOfCreatorImage);
        }
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        final String _tmpCreatorDescription;
        if (_cursor.isNull(_cursorIndexOfCreatorDescription)) {
          _tmpCreatorDescription = null;
        } else {
          _tmpCreatorDescription = _cursor.getString(_cursorIndexOfCreatorDescription);
        }
        final boolean _tmpIsPublic;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_1 != 0;
        final boolean _tmpIsPublished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublished);
        _tmpIsPublished = _tmp_2 != 0;
        final boolean _tmpIsOnline;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp_3 != 0;
        final String _tmpArtistAttribution;
        if (_cursor.isNull(_cursorIndexOfArtistAttribution)) {
          _tmpArtistAttribution = null;
        } else {
          _tmpArtistAttribution = _cursor.getString(_cursorIndexOfArtistAttribution);
        }
        final boolean _tmpFollowedByYou;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFollowedByYou);
        _tmpFollowedByYou = _tmp_4 != 0;
        final ImageResource _tmpImage;
        if (!(_cursor.isNull(_cursorIndexOfMId) && _cursor.isNull(_cursorIndexOfMUrl) && _cursor.isNull(_cursorIndexOfMEdgeColor) && _cursor.isNull(_cursorIndexOfMAspectRatio) && _cursor.isNull(_cursorIndexOfMCropLeft) && _cursor.isNull(_cursorIndexOfMCropTop) && _cursor.isNull(_cursorIndexOfMCropWidth) && _cursor.isNull(_cursorIndexOfMCropHeight) && _cursor.isNull(_cursorIndexOfMOriginalUrl) && _cursor.isNull(_cursorIndexOfMOriginalWidth) && _cursor.isNull(_cursorIndexOfMOriginalHeight))) {
          final String _tmpMId;
          if (_cursor.isNull(_cursorIndexOfMId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _cursor.getString(_cursorIndexOfMId);
          }
          final String _tmpMUrl;
          if (_cursor.isNull(_cursorIndexOfMUrl)) {
            _tmpMUrl = null;
          } else {
            _tmpMUrl = _cursor.getString(_cursorIndexOfMUrl);
          }
          final String _tmpMEdgeColor;
          if (_cursor.isNull(_cursorIndexOfMEdgeColor)) {
            _tmpMEdgeColor = null;
          } else {
            _tmpMEdgeColor = _cursor.getString(_cursorIndexOfMEdgeColor);
          }
          final float _tmpMAspectRatio;
          _tmpMAspectRatio = _cursor.getFloat(_cursorIndexOfMAspectRatio);
          final Integer _tmpMCropLeft;
          if (_cursor.isNull(_cursorIndexOfMCropLeft)) {
            _tmpMCropLeft = null;
          } else {
            _tmpMCropLeft = _cursor.getInt(_cursorIndexOfMCropLeft);
          }
          final Integer _tmpMCropTop;
          if (_cursor.isNull(_cursorIndexOfMCropTop)) {
            _tmpMCropTop = null;
          } else {
            _tmpMCropTop = _cursor.getInt(_cursorIndexOfMCropTop);
          }
          final Integer _tmpMCropWidth;
          if (_cursor.isNull(_cursorIndexOfMCropWidth)) {
            _tmpMCropWidth = null;
          } else {
            _tmpMCropWidth = _cursor.getInt(_cursorIndexOfMCropWidth);
          }
          final Integer _tmpMCropHeight;
          if (_cursor.isNull(_cursorIndexOfMCropHeight)) {
            _tmpMCropHeight = null;
          } else {
            _tmpMCropHeight = _cursor.getInt(_cursorIndexOfMCropHeight);
          }
          final String _tmpMOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfMOriginalUrl)) {
            _tmpMOriginalUrl = null;
          } else {
            _tmpMOriginalUrl = _cursor.getString(_cursorIndexOfMOriginalUrl);
          }
          final int _tmpMOriginalWidth;
          _tmpMOriginalWidth = _cursor.getInt(_cursorIndexOfMOriginalWidth);
          final int _tmpMOriginalHeight;
          _tmpMOriginalHeight = _cursor.getInt(_cursorIndexOfMOriginalHeight);
          _tmpImage = new ImageResource(_tmpMId,_tmpMUrl,_tmpMEdgeColor,_tmpMAspectRatio,_tmpMCropLeft,_tmpMCropTop,_tmpMCropWidth,_tmpMCropHeight,_tmpMOriginalUrl,_tmpMOriginalWidth,_tmpMOriginalHeight);
        } else {
          _tmpImage = null;
        }
        _result = new Collection(_tmpId,_tmpName,_tmpSummary,_tmpImage,_tmpCanEdit,_tmpEventCount,_tmpCreatorImage,_tmpCreatorName,_tmpCreatorDescription,_tmpIsPublic,_tmpIsPublished,_tmpIsOnline,_tmpArtistAttribution,_tmpFollowedByYou);
      } else {
        // No row for the id gives a null result instead of an exception, so callers must handle
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The id is bound once here. The query runs later, inside the Callable, each time the LiveData
   * needs a value, and the result is null whenever no row has that id.
   */
  @Override
  public LiveData<Collection> getLiveCollection(final String collectionId) {
    final String _sql = "SELECT * FROM collection WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    // Room watches the collection table and reruns the Callable after any committed change to it.
    // A change to a row with a different id also triggers a rerun and a new emission. The false
    // flag means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"collection"}, false, new Callable<Collection>() {
      @Override
      public Collection call() throws Exception {
        // The same bound statement is reused on every rerun, so it is not released after each
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "event_count");
          final int _cursorIndexOfCreatorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_image_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_name");
          final int _cursorIndexOfCreatorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_description");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
          final int _cursorIndexOfArtistAttribution = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_attribution");
          final int _cursorIndexOfFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "followed_by_you");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mId");
          final int _cursorIndexOfMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mUrl");
          final int _cursorIndexOfMEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mEdgeColor");
          final int _cursorIndexOfMAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mAspectRatio");
          final int _cursorIndexOfMCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropLeft");
          final int _cursorIndexOfMCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropTop");
          final int _cursorIndexOfMCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropWidth");
          final int _cursorIndexOfMCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropHeight");
          final int _cursorIndexOfMOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalUrl");
          final int _cursorIndexOfMOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalWidth");
          final int _cursorIndexOfMOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalHeight");
          final Collection _result;
          // Same first-row-only mapping as getCollection, repeated here because this mapping runs
          // on each invalidation.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final boolean _tmpCanEdit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanEdit);
            _tmpCanEdit = _tmp != 0;
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final String _tmpCreatorImage;
            if (_cursor.isNull(_cursorIndexOfCreatorImage)) {
              _tmpCreatorImage = null;
            } else {
              _tmpCreatorImage = _cursor.getString(_cursorIndexOfCreatorImage);
            }
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            final String _tmpCreatorDescription;
            if (_cursor.isNull(_cursorIndexOfCreatorDescription)) {
              _tmpCreatorDescription = null;
            } else {
              _tmpCreatorDescription = _cursor.getString(_cursorIndexOfCreatorDescription);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpIsPublished;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublished);
            _tmpIsPublished = _tmp_2 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_3 != 0;
            final String _tmpArtistAttribution;
            if (_cursor.isNull(_cursorIndexOfArtistAttribution)) {
              _tmpArtistAttribution = null;
            } else {
              _tmpArtistAttribution = _cursor.getString(_cursorIndexOfArtistAttribution);
            }
            final boolean _tmpFollowedByYou;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFollowedByYou);
            _tmpFollowedByYou = _tmp_4 != 0;
            final ImageResource _tmpImage;
            if (!(_cursor.isNull(_cursorIndexOfMId) && _cursor.isNull(_cursorIndexOfMUrl) && _cursor.isNull(_cursorIndexOfMEdgeColor) && _cursor.isNull(_cursorIndexOfMAspectRatio) && _cursor.isNull(_cursorIndexOfMCropLeft) && _cursor.isNull(_cursorIndexOfMCropTop) && _cursor.isNull(_cursorIndexOfMCropWidth) && _cursor.isNull(_cursorIndexOfMCropHeight) && _cursor.isNull(_cursorIndexOfMOriginalUrl) && _cursor.isNull(_cursorIndexOfMOriginalWidth) && _cursor.isNull(_cursorIndexOfMOriginalHeight))) {
              final String _tmpMId;
              if (_cursor.isNull(_cursorIndexOfMId)) {
                _tmpMId = null;
              } else {
                _tmpMId = _cursor.getString(_cursorIndexOfMId);
              }
              final String _tmpMUrl;
              if (_cursor.isNull(_cursorIndexOfMUrl)) {
                _tmpMUrl = null;
              } else {
                _tmpMUrl = _cursor.getString(_cursorIndexOfMUrl);
              }
              final String _tmpMEdgeColor;
              if (_cursor.isNull(_cursorIndexOfMEdgeColor)) {
                _tmpMEdgeColor = null;
              } else {
                _tmpMEdgeColor = _cursor.getString(_cursorIndexOfMEdgeColor);
              }
              final float _tmpMAspectRatio;
              _tmpMAspectRatio = _cursor.getFloat(_cursorIndexOfMAspectRatio);
              final Integer _tmpMCropLeft;
              if (_cursor.isNull(_cursorIndexOfMCropLeft)) {
                _tmpMCropLeft = null;
              } else {
                _tmpMCropLeft = _cursor.getInt(_cursorIndexOfMCropLeft);
              }
              final Integer _tmpMCropTop;
              if (_cursor.isNull(_cursorIndexOfMCropTop)) {
                _tmpMCropTop = null;
              } else {
                _tmpMCropTop = _cursor.getInt(_cursorIndexOfMCropTop);
              }
              final Integer _tmpMCropWidth;
              if (_cursor.isNull(_cursorIndexOfMCropWidth)) {
                _tmpMCropWidth = null;
              } else {
                _tmpMCropWidth = _cursor.getInt(_cursorIndexOfMCropWidth);
              }
              final Integer _tmpMCropHeight;
              if (_cursor.isNull(_cursorIndexOfMCropHeight)) {
                _tmpMCropHeight = null;
              } else {
                _tmpMCropHeight = _cursor.getInt(_cursorIndexOfMCropHeight);
              }
              final String _tmpMOriginalUrl;
              if (_cursor.isNull(_cursorIndexOfMOriginalUrl)) {
                _tmpMOriginalUrl = null;
              } else {
                _tmpMOriginalUrl = _cursor.getString(_cursorIndexOfMOriginalUrl);
              }
              final int _tmpMOriginalWidth;
              _tmpMOriginalWidth = _cursor.getInt(_cursorIndexOfMOriginalWidth);
              final int _tmpMOriginalHeight;
              _tmpMOriginalHeight = _cursor.getInt(_cursorIndexOfMOriginalHeight);
              _tmpImage = new ImageResource(_tmpMId,_tmpMUrl,_tmpMEdgeColor,_tmpMAspectRatio,_tmpMCropLeft,_tmpMCropTop,_tmpMCropWidth,_tmpMCropHeight,_tmpMOriginalUrl,_tmpMOriginalWidth,_tmpMOriginalHeight);
            } else {
              _tmpImage = null;
            }
            _result = new Collection(_tmpId,_tmpName,_tmpSummary,_tmpImage,_tmpCanEdit,_tmpEventCount,_tmpCreatorImage,_tmpCreatorName,_tmpCreatorDescription,_tmpIsPublic,_tmpIsPublished,_tmpIsOnline,_tmpArtistAttribution,_tmpFollowedByYou);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay alive for the next rerun.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage-collected, which ties
      // its lifetime to the LiveData that holds the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The argument selects which side to list: true returns followed collections, false returns the
   * rest. Rows are sorted by is_online ascending, so rows stored as 0 come before rows stored as
   * 1, and order within each group is not fixed by the query.
   */
  @Override
  public LiveData<List<Collection>> getFollowedCollections(final boolean followedByYou) {
    // The embedded newline and spaces are only whitespace inside the SQL text and do not change
    // the query.
    final String _sql = "SELECT * FROM collection WHERE followed_by_you = ?\n            ORDER BY collection.is_online";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = followedByYou ? 1 : 0;
    // The flag is encoded as 1 or 0 to match the value insert and updateFollowingState store.
    _statement.bindLong(_argIndex, _tmp);
    // Observers get a fresh list after every committed change to the collection table. A
    // follow-state update can therefore move a row into or out of this list without the caller
    // asking again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"collection"}, false, new Callable<List<Collection>>() {
      @Override
      public List<Collection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_edit");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "event_count");
          final int _cursorIndexOfCreatorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_image_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_name");
          final int _cursorIndexOfCreatorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "display_creator_description");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
          final int _cursorIndexOfArtistAttribution = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_attribution");
          final int _cursorIndexOfFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "followed_by_you");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mId");
          final int _cursorIndexOfMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mUrl");
          final int _cursorIndexOfMEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mEdgeColor");
          final int _cursorIndexOfMAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mAspectRatio");
          final int _cursorIndexOfMCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropLeft");
          final int _cursorIndexOfMCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropTop");
          final int _cursorIndexOfMCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropWidth");
          final int _cursorIndexOfMCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mCropHeight");
          final int _cursorIndexOfMOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalUrl");
          final int _cursorIndexOfMOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalWidth");
          final int _cursorIndexOfMOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_image_mOriginalHeight");
          // Sized from the cursor's row count. When nothing matches the result is an empty list,
          // never null.
          final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Collection _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final boolean _tmpCanEdit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanEdit);
            _tmpCanEdit = _tmp_1 != 0;
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final String _tmpCreatorImage;
            if (_cursor.isNull(_cursorIndexOfCreatorImage)) {
              _tmpCreatorImage = null;
            } else {
              _tmpCreatorImage = _cursor.getString(_cursorIndexOfCreatorImage);
            }
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            final String _tmpCreatorDescription;
            if (_cursor.isNull(_cursorIndexOfCreatorDescription)) {
              _tmpCreatorDescription = null;
            } else {
              _tmpCreatorDescription = _cursor.getString(_cursorIndexOfCreatorDescription);
            }
            final boolean _tmpIsPublic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_2 != 0;
            final boolean _tmpIsPublished;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublished);
            _tmpIsPublished = _tmp_3 != 0;
            final boolean _tmpIsOnline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_4 != 0;
            final String _tmpArtistAttribution;
            if (_cursor.isNull(_cursorIndexOfArtistAttribution)) {
              _tmpArtistAttribution = null;
            } else {
              _tmpArtistAttribution = _cursor.getString(_cursorIndexOfArtistAttribution);
            }
            final boolean _tmpFollowedByYou;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFollowedByYou);
            _tmpFollowedByYou = _tmp_5 != 0;
            final ImageResource _tmpImage;
            // Same all-NULL rule as the other readers decides whether the image comes back null or
            // as an ImageResource.
            if (!(_cursor.isNull(_cursorIndexOfMId) && _cursor.isNull(_cursorIndexOfMUrl) && _cursor.isNull(_cursorIndexOfMEdgeColor) && _cursor.isNull(_cursorIndexOfMAspectRatio) && _cursor.isNull(_cursorIndexOfMCropLeft) && _cursor.isNull(_cursorIndexOfMCropTop) && _cursor.isNull(_cursorIndexOfMCropWidth) && _cursor.isNull(_cursorIndexOfMCropHeight) && _cursor.isNull(_cursorIndexOfMOriginalUrl) && _cursor.isNull(_cursorIndexOfMOriginalWidth) && _cursor.isNull(_cursorIndexOfMOriginalHeight))) {
              final String _tmpMId;
              if (_cursor.isNull(_cursorIndexOfMId)) {
                _tmpMId = null;
              } else {
                _tmpMId = _cursor.getString(_cursorIndexOfMId);
              }
              final String _tmpMUrl;
              if (_cursor.isNull(_cursorIndexOfMUrl)) {
                _tmpMUrl = null;
              } else {
                _tmpMUrl = _cursor.getString(_cursorIndexOfMUrl);
              }
              final String _tmpMEdgeColor;
              if (_cursor.isNull(_cursorIndexOfMEdgeColor)) {
                _tmpMEdgeColor = null;
              } else {
                _tmpMEdgeColor = _cursor.getString(_cursorIndexOfMEdgeColor);
              }
              final float _tmpMAspectRatio;
              _tmpMAspectRatio = _cursor.getFloat(_cursorIndexOfMAspectRatio);
              final Integer _tmpMCropLeft;
              if (_cursor.isNull(_cursorIndexOfMCropLeft)) {
                _tmpMCropLeft = null;
              } else {
                _tmpMCropLeft = _cursor.getInt(_cursorIndexOfMCropLeft);
              }
              final Integer _tmpMCropTop;
              if (_cursor.isNull(_cursorIndexOfMCropTop)) {
                _tmpMCropTop = null;
              } else {
                _tmpMCropTop = _cursor.getInt(_cursorIndexOfMCropTop);
              }
              final Integer _tmpMCropWidth;
              if (_cursor.isNull(_cursorIndexOfMCropWidth)) {
                _tmpMCropWidth = null;
              } else {
                _tmpMCropWidth = _cursor.getInt(_cursorIndexOfMCropWidth);
              }
              final Integer _tmpMCropHeight;
              if (_cursor.isNull(_cursorIndexOfMCropHeight)) {
                _tmpMCropHeight = null;
              } else {
                _tmpMCropHeight = _cursor.getInt(_cursorIndexOfMCropHeight);
              }
              final String _tmpMOriginalUrl;
              if (_cursor.isNull(_cursorIndexOfMOriginalUrl)) {
                _tmpMOriginalUrl = null;
              } else {
                _tmpMOriginalUrl = _cursor.getString(_cursorIndexOfMOriginalUrl);
              }
              final int _tmpMOriginalWidth;
              _tmpMOriginalWidth = _cursor.getInt(_cursorIndexOfMOriginalWidth);
              final int _tmpMOriginalHeight;
              _tmpMOriginalHeight = _cursor.getInt(_cursorIndexOfMOriginalHeight);
              _tmpImage = new ImageResource(_tmpMId,_tmpMUrl,_tmpMEdgeColor,_tmpMAspectRatio,_tmpMCropLeft,_tmpMCropTop,_tmpMCropWidth,_tmpMCropHeight,_tmpMOriginalUrl,_tmpMOriginalWidth,_tmpMOriginalHeight);
            } else {
              _tmpImage = null;
            }
            // Uses the same constructor argument order as the other three readers, with the image
            // placed after summary.
            _item = new Collection(_tmpId,_tmpName,_tmpSummary,_tmpImage,_tmpCanEdit,_tmpEventCount,_tmpCreatorImage,_tmpCreatorName,_tmpCreatorDescription,_tmpIsPublic,_tmpIsPublished,_tmpIsOnline,_tmpArtistAttribution,_tmpFollowedByYou);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The bound statement is kept for later reruns and is freed
          // in finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query object back to Room's pool once this Callable is no longer reachable.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, since every type mapping here (booleans as 1/0, the embedded image as
   * separate columns) is done inline, without a converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
