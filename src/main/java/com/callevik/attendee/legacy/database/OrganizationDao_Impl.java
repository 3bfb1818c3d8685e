/*
 * Implements the organization DAO on a Room database. The constructor builds an INSERT OR REPLACE
 * adapter, which writes an `Organization` and its embedded image into 14 columns, and a statement
 * that deletes every row. `deleteAll` borrows that shared statement, runs it in a transaction and
 * returns it in a `finally`. `getRequiredConverters` reports that no type converters are needed.
 */
package com.callevik.attendee.legacy.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.common.ImageResource;
import com.callevik.legacy.models.organization.Organization;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDao_Impl extends OrganizationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Organization> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public OrganizationDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Organization>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that breaks a uniqueness constraint overwrite the stored row.
        // The 14 placeholders are bound by `bind` in exactly this column order.
        return "INSERT OR REPLACE INTO `organizations` (`id`,`name`,`vertical`,`image_mId`,`image_mUrl`,`image_mEdgeColor`,`image_mAspectRatio`,`image_mCropLeft`,`image_mCropTop`,`image_mCropWidth`,`image_mCropHeight`,`image_mOriginalUrl`,`image_mOriginalWidth`,`image_mOriginalHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Organization value) {
        // The id, name and vertical fill positions 1 to 3. Each one becomes SQL NULL when the
        // getter returns null.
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
        if (value.getVertical() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVertical());
        }
        // The embedded image takes positions 4 to 14, the `image_` columns, in the same order as
        // the query.
        final ImageResource _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpImage.getId());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpImage.getUrl());
          }
          if (_tmpImage.getEdgeColor() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpImage.getEdgeColor());
          }
          // The aspect ratio is bound as a double without a null check. The crop values are
          // null-checked one by one.
          stmt.bindDouble(7, _tmpImage.getAspectRatio());
          if (_tmpImage.getCropLeft() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpImage.getCropLeft());
          }
          if (_tmpImage.getCropTop() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpImage.getCropTop());
          }
          if (_tmpImage.getCropWidth() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpImage.getCropWidth());
          }
          if (_tmpImage.getCropHeight() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpImage.getCropHeight());
          }
          if (_tmpImage.getOriginalUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getOriginalUrl());
          }
          // The original width and height are bound as numbers with no null check.
          stmt.bindLong(13, _tmpImage.getOriginalWidth());
          stmt.bindLong(14, _tmpImage.getOriginalHeight());
        } else {
          // Without an image, all eleven image columns, including the numeric ones, are set to
          // NULL.
          stmt.bindNull(4);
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
        }
      }
    };
    // There is no WHERE clause, so every organization row is deleted.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM organizations";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // This is Room's check against running this blocking call inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      // If the delete throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls
      // back. The release in the outer `finally` still runs.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
