/*
 * Implements the collection DAO on a Room database. The constructor builds three statements tied
 * to `db`: an INSERT OR REPLACE adapter that flattens a `Collection` and its embedded image into
 * 24 columns, an UPDATE that sets `followed_by_you` for one id, and a DELETE of every row.
 * `deleteAll` borrows the shared delete statement, runs it inside a transaction and hands it back
 * in a `finally`, so the statement is returned even if the delete throws. `getRequiredConverters`
 * reports that no type converters are needed.
 */
package com.callevik.attendee.legacy.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.collection.Collection;
import com.callevik.legacy.models.common.ImageResource;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionDao_Impl implements CollectionDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Collection> insertionAdapter;

  private final SharedSQLiteStatement updateFollowingStateStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public CollectionDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Collection>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that breaks a uniqueness constraint overwrite the stored row
        // instead of failing. The 24 placeholders are filled by `bind` below, strictly in this
        // column order.
        return "INSERT OR REPLACE INTO `collection` (`id`,`name`,`summary`,`can_edit`,`event_count`,`display_creator_image_id`,`display_creator_name`,`display_creator_description`,`is_public`,`is_published`,`is_online`,`artist_attribution`,`followed_by_you`,`collection_image_mId`,`collection_image_mUrl`,`collection_image_mEdgeColor`,`collection_image_mAspectRatio`,`collection_image_mCropLeft`,`collection_image_mCropTop`,`collection_image_mCropWidth`,`collection_image_mCropHeight`,`collection_image_mOriginalUrl`,`collection_image_mOriginalWidth`,`collection_image_mOriginalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Collection value) {
        // Bind positions start at 1 and must match the column list above. A null string is bound
        // as SQL NULL through `bindNull` rather than being passed to `bindString`.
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
        // Booleans are stored as integers: for example, `canEdit` true binds 1 at position 4, and
        // false binds 0.
        final int _tmp;
        _tmp = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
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
        // The embedded image fills positions 14 to 24, the `collection_image_` columns, in the
        // same order as the column list.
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
          // The aspect ratio is bound as a double with no null check. The crop values are
          // null-checked, so each one can be stored as NULL on its own.
          stmt.bindDouble(17, _tmpImage.getAspectRatio());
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
          // The original width and height are bound directly as numbers, without a null check.
          stmt.bindLong(23, _tmpImage.getOriginalWidth());
          stmt.bindLong(24, _tmpImage.getOriginalHeight());
        } else {
          // With no image, all eleven image columns get NULL. This is the only path that stores
          // NULL in the aspect ratio, width and height columns.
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
    // The two placeholders are positional: a caller binds `followed_by_you` first and the id
    // second. An id that matches no row changes nothing.
    this.updateFollowingStateStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE collection " 
                + " SET followed_by_you = ?"
                + " WHERE id = ?";
        return _query;
      }
    };
    // The query has no WHERE clause, so it clears the whole table.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collection";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // This is Room's guard against running this blocking call inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    // `acquire` lends out the reusable compiled statement. The outer `finally` must release it, or
    // later calls could not reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      // If `executeUpdateDelete` throws, `setTransactionSuccessful` is skipped and
      // `endTransaction` rolls the delete back. In that case no rows are removed.
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  // An empty list means no type converters are involved in these statements.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
