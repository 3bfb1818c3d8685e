/*
 * Stores and reads DestinationTag rows in a Room database, flattening each tag's optional
 * ImageResource into eleven image_m* columns beside its four own columns. Writes bind fields by
 * position: an INSERT OR REPLACE adapter for lists, a delete adapter matched on tag alone, and a
 * reusable statement that clears the table. Each write runs inside a transaction that commits only
 * if the statement finishes without throwing. The two queries look up column indexes by name and
 * rebuild objects field by field. An image is treated as absent only when all eleven image columns
 * are NULL, which matches what the insert adapter writes for a null image.
 */
package com.callevik.attendee.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.models.common.ImageResource;
import com.callevik.models.destination.DestinationTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DestinationTagDao_Impl extends DestinationTagDao {
  // All adapters and statements below are built on this same database, so they share its
  // connection and transaction state.
  private final RoomDatabase __db;

  // One compiled insert statement is re-bound and executed for each item in a list.
  private final EntityInsertionAdapter<DestinationTag> __insertionAdapterOfDestinationTag;

  // Deletes rows by tag only; the other fields of the passed object play no part in the match.
  private final EntityDeletionOrUpdateAdapter<DestinationTag> __deletionAdapterOfDestinationTag;

  // Compiled once and handed out through acquire and release, so deleteAll calls reuse a single
  // statement instead of recompiling it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DestinationTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDestinationTag = new EntityInsertionAdapter<DestinationTag>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: tag is 1, display_name 2,
        // localized_display_name 3, server_order 4, and the image columns 5 to 15. Adding a column
        // means changing the list, the placeholder count and every later index together. OR
        // REPLACE makes a row that collides on a unique key overwrite the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `DestinationTag` (`tag`,`display_name`,`localized_display_name`,`server_order`,`image_mId`,`image_mUrl`,`image_mEdgeColor`,`image_mAspectRatio`,`image_mCropLeft`,`image_mCropTop`,`image_mCropWidth`,`image_mCropHeight`,`image_mOriginalUrl`,`image_mOriginalWidth`,`image_mOriginalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationTag value) {
        // Each nullable field is checked so that SQL NULL is bound explicitly rather than passing
        // null to bindString or unboxing a null Integer.
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        if (value.getDisplayNameEnglish() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayNameEnglish());
        }
        if (value.getDisplayNameLocalized() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayNameLocalized());
        }
        if (value.getServerOrder() == null) {
          stmt.bindNull(4);
        } else {
          // The null check above prevents unboxing a null server order, which would throw
          // NullPointerException.
          stmt.bindLong(4, value.getServerOrder());
        }
        final ImageResource _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpImage.getId());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpImage.getUrl());
          }
          if (_tmpImage.getEdgeColor() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpImage.getEdgeColor());
          }
          // Bound without a null check, like the original width and height at 166 and 167. These
          // three columns therefore always hold a number whenever an image is present.
          stmt.bindDouble(8, _tmpImage.getAspectRatio());
          if (_tmpImage.getCropLeft() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpImage.getCropLeft());
          }
          if (_tmpImage.getCropTop() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpImage.getCropTop());
          }
          if (_tmpImage.getCropWidth() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpImage.getCropWidth());
          }
          if (_tmpImage.getCropHeight() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpImage.getCropHeight());
          }
          if (_tmpImage.getOriginalUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getOriginalUrl());
          }
          stmt.bindLong(14, _tmpImage.getOriginalWidth());
          stmt.bindLong(15, _tmpImage.getOriginalHeight());
        } else {
          // With no image, all eleven image columns are set to NULL. This is exactly the all-NULL
          // condition the read paths test to give back a null image.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfDestinationTag = new EntityDeletionOrUpdateAdapter<DestinationTag>(__db) {
      @Override
      public String createQuery() {
        // If the tag is null, the bound NULL makes `tag = NULL` false in SQL, so such an object
        // deletes nothing.
        return "DELETE FROM `DestinationTag` WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationTag value) {
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every DestinationTag row is removed.
        final String _query = "DELETE FROM DestinationTag";
        return _query;
      }
    };
  }

  @Override
  public void createOrUpdate(final List<DestinationTag> tags) {
    // Room rejects this blocking call when it is made from inside a suspending transaction on the
    // same database.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the batch. An empty list commits with
    // no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestinationTag.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DestinationTag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per item; the row count that handleMultiple returns is discarded.
      __deletionAdapterOfDestinationTag.handleMultiple(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. This returns it to the shared slot even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DestinationTag> allTags() {
    // In SQLite an ascending sort puts rows with NULL server_order first. The order among rows
    // with equal values is not fixed by this query.
    final String _sql = "SELECT * FROM DestinationTag ORDER BY server_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without being copied first, and no cancellation signal is
    // supplied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop. getColumnIndexOrThrow fails if a
      // column has been renamed or dropped, rather than reading the wrong column.
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfDisplayNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayNameLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_display_name");
      final int _cursorIndexOfServerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "server_order");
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
      // The list is presized to the row count, so adding rows never grows it.
      final List<DestinationTag> _result = new ArrayList<DestinationTag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpDisplayNameEnglish;
        if (_cursor.isNull(_cursorIndexOfDisplayNameEnglish)) {
          _tmpDisplayNameEnglish = null;
        } else {
          _tmpDisplayNameEnglish = _cursor.getString(_cursorIndexOfDisplayNameEnglish);
        }
        final String _tmpDisplayNameLocalized;
        if (_cursor.isNull(_cursorIndexOfDisplayNameLocalized)) {
          _tmpDisplayNameLocalized = null;
        } else {
          _tmpDisplayNameLocalized = _cursor.getString(_cursorIndexOfDisplayNameLocalized);
        }
        final Integer _tmpServerOrder;
        if (_cursor.isNull(_cursorIndexOfServerOrder)) {
          _tmpServerOrder = null;
        } else {
          _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
        }
        final ImageResource _tmpImage;
        final boolean _tmp;
        // A row counts as having no image only when all eleven image columns are NULL. For
        // example, a row with only image_mUrl set still yields an ImageResource, with the other
        // nullable fields null and the non-null-checked fields read as numbers.
        _tmp = _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight);
        if (_tmp) {
          _tmpImage = null;
        } else {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpEdgeColor;
          if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
            _tmpEdgeColor = null;
          } else {
            _tmpEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
          }
          final float _tmpAspectRatio;
          // Read without a NULL check. Android's SQLite cursor returns 0 for a NULL here, so a
          // partly filled image gets an aspect ratio of 0.
          _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
          final Integer _tmpCropLeft;
          if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
            _tmpCropLeft = null;
          } else {
            _tmpCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
          }
          final Integer _tmpCropTop;
          if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
            _tmpCropTop = null;
          } else {
            _tmpCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
          }
          final Integer _tmpCropWidth;
          if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
            _tmpCropWidth = null;
          } else {
            _tmpCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
          }
          final Integer _tmpCropHeight;
          if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
            _tmpCropHeight = null;
          } else {
            _tmpCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
          }
          final String _tmpOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
            _tmpOriginalUrl = null;
          } else {
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
          }
          final int _tmpOriginalWidth;
          // Width and height are read without NULL checks as well, so a NULL comes back as 0, as
          // with the aspect ratio.
          _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
          final int _tmpOriginalHeight;
          _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
          _tmpImage = new ImageResource(_tmpId,_tmpUrl,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
        }
        // The constructor takes the image before the server order, which differs from the column
        // order.
        final DestinationTag _item = new DestinationTag(_tmpTag,_tmpDisplayNameEnglish,_tmpDisplayNameLocalized,_tmpImage,_tmpServerOrder);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both are freed even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DestinationTag getTag(final String tag) {
    // A null argument binds NULL, and `tag = NULL` matches no row, so the method returns null.
    final String _sql = "SELECT * FROM DestinationTag WHERE tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfDisplayNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayNameLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_display_name");
      final int _cursorIndexOfServerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "server_order");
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
      final DestinationTag _result;
      // Only the first matching row is mapped. Any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpDisplayNameEnglish;
        if (_cursor.isNull(_cursorIndexOfDisplayNameEnglish)) {
          _tmpDisplayNameEnglish = null;
        } else {
          _tmpDisplayNameEnglish = _cursor.getString(_cursorIndexOfDisplayNameEnglish);
        }
        final String _tmpDisplayNameLocalized;
        if (_cursor.isNull(_cursorIndexOfDisplayNameLocalized)) {
          _tmpDisplayNameLocalized = null;
        } else {
          _tmpDisplayNameLocalized = _cursor.getString(_cursorIndexOfDisplayNameLocalized);
        }
        final Integer _tmpServerOrder;
        if (_cursor.isNull(_cursorIndexOfServerOrder)) {
          _tmpServerOrder = null;
        } else {
          _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
        }
        final ImageResource _tmpImage;
        final boolean _tmp;
        // Same all-NULL rule as in allTags: a single non-NULL image column is enough to produce an
        // ImageResource.
        _tmp = _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight);
        if (_tmp) {
          _tmpImage = null;
        } else {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpEdgeColor;
          if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
            _tmpEdgeColor = null;
          } else {
            _tmpEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
          }
          final float _tmpAspectRatio;
          _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
          final Integer _tmpCropLeft;
          if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
            _tmpCropLeft = null;
          } else {
            _tmpCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
          }
          final Integer _tmpCropTop;
          if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
            _tmpCropTop = null;
          } else {
            _tmpCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
          }
          final Integer _tmpCropWidth;
          if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
            _tmpCropWidth = null;
          } else {
            _tmpCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
          }
          final Integer _tmpCropHeight;
          if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
            _tmpCropHeight = null;
          } else {
            _tmpCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
          }
          final String _tmpOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
            _tmpOriginalUrl = null;
          } else {
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
          }
          final int _tmpOriginalWidth;
          _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
          final int _tmpOriginalHeight;
          _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
          _tmpImage = new ImageResource(_tmpId,_tmpUrl,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
        }
        _result = new DestinationTag(_tmpTag,_tmpDisplayNameEnglish,_tmpDisplayNameLocalized,_tmpImage,_tmpServerOrder);
      } else {
        // When no row matches, the result is null, and callers must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list, since every mapped column is bound and read directly as a string or number,
  // with no type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
