package com.callevik.attendee.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.callevik.legacy.common.logs.ELog;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.IOException;
import java.sql.SQLException;

/**
 * An abstract RecyclerView.Adapter that can be populated with the contents of a database by way
 * of a QueryBuilder. To avoid doing an excessive number of complete queries on the DB, this class
 * will only do a query on the db once, and  use
 * {@link com.j256.ormlite.dao.CloseableIterator} to fetch the object associated with the current
 * index in the list.
 *
 * This class's method {@link #changeQuery} closes any previous cursor and constructs a new one.
 *
 * @param <T> The type of the objects queried from the DB.
 * @param <VH> A SubClass of RecyclerView.ViewHolder.
 */
public abstract class OrmliteRecyclerviewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /** Iterates the results of the DB query. May be null, indicating that this adapter is empty. */
    @Nullable private CloseableIterator<T> mIterator;
    /** The number of results from the DB query */
    private int mCount;
    /** The current position of the iterator. Objects are fetched by moving relative to this
     * position, so make sure to track where we are in the iterator. */
    private int mIteratorPosition;

    /**
     * Changes to a new QueryBuilder.
     * @param qb The QueryBuilder to use to constrain and sort the query.
     */
    public void changeQuery(QueryBuilder<T, String> qb) {
        // Releases the previous iterator before replacing it, so switching queries never leaves
        // the old cursor open.
        close();
        if (qb == null) {
            mIterator = null;
            mCount = 0;
        } else {
            try {
                // The iterator is opened once per query; getItem then moves relative to its
                // position instead of querying again for each row.
                mIterator = qb.iterator();
                // Positions the iterator on the first row so that mIteratorPosition 0 matches
                // where it actually sits.
                mIterator.first();
                mIteratorPosition = 0;
                // The count comes from a separate COUNT query and is narrowed to int. If rows
                // change between the two queries, the count may not match what the iterator can
                // reach.
                mCount = (int) qb.countOf();
            } catch (SQLException e) {
                // SQL failures here become unchecked, so callers of changeQuery need no checked
                // handling.
                throw new RuntimeException("Can't prepare query", e);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Closes any cursor this class has open.
     */
    public void close() {
        if (mIterator != null) {
            try {
                mIterator.close();
            } catch (IOException e) {
                ELog.e("error", e);
            }
        }
    }

    /**
   * @return The item at the given position or null if none exists
   */
    @Nullable
    public T getItem(int position) {
        T result = null;

        if (mIterator == null) {
            result = null;
        } else if (position < 0 || position >= mCount) {
            result = null;
        } else {
            try {
                // The move is relative to the last fetched row: with the iterator at 3, asking for
                // 1 moves by -2 and asking for 7 moves by +4.
                result = mIterator.moveRelative(position - mIteratorPosition);
                // Updated only after a successful move. On a SQLException the stored position
                // stays as it was while the item comes back null.
                mIteratorPosition = position;
            } catch (SQLException e) {
                result = null;
            }
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

}
