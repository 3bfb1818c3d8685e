/*
 * Implements the user virtual incentives DAO on a Room database. The constructor builds an INSERT
 * OR REPLACE adapter that writes one `UserVirtualIncentives` into five columns, and a statement
 * that deletes every row. `deleteAll` runs that statement inside a transaction and releases it
 * afterward.
 */
package com.callevik.attendee.legacy.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.common.Price;
import com.callevik.legacy.models.credits.UserVirtualIncentives;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserVirtualIncentivesDao_Impl extends UserVirtualIncentivesDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UserVirtualIncentives> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public UserVirtualIncentivesDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<UserVirtualIncentives>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a stored row on a uniqueness conflict. The five placeholders are
        // bound in this column order.
        return "INSERT OR REPLACE INTO `user_virtual_incentives` (`id`,`organization_id`,`expires_at`,`user_balance_currency`,`user_balance_value`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final UserVirtualIncentives value) {
        // The value returned by `getVaultId` is stored in the `id` column. Like the two strings
        // after it, a null value becomes SQL NULL.
        if (value.getVaultId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVaultId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationId());
        }
        if (value.getExpiresAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpiresAt());
        }
        // Unlike the fields above, the balance is read without a null check, so each entity passed
        // here needs a non-null `Price`. Its currency and value fill positions 4 and 5.
        Price _tmpBalance;
        _tmpBalance = value.getBalance();
        if (_tmpBalance.getInternalCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpBalance.getInternalCurrency());
        }
        // The balance value is bound as an integer with no null check.
        stmt.bindLong(5, _tmpBalance.getInternalValue());
      }
    };
    // There is no WHERE clause, so the whole table is cleared.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_virtual_incentives";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    // If the delete throws, the transaction rolls back and the outer `finally` still returns the
    // statement for reuse.
    try {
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
