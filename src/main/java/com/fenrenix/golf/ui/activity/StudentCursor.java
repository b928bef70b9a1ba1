/*
 * Exposes the adapter's student list as a three-column cursor, reading each value from the list at
 * the cursor's current position.
 */
package com.fenrenix.golf.ui.activity;

import android.database.AbstractCursor;

/**
 * Read-only cursor over the adapter's students for the AlphabetIndexer: column 2 holds each
 * student's first letter (getFirst()).
 */
class StudentCursor extends AbstractCursor {
    final StudentListAdapter adapter;

    StudentCursor(StudentListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The size is read from the list on each call rather than stored.
     */
    @Override
    public int getCount() {
        return adapter.students.size();
    }

    @Override
    public String[] getColumnNames() {
        return new String[] { "_id", "name", "sort_key" };
    }

    @Override
    public String getString(int column) {
        switch (column) {
            case 0:
                return adapter.students.get(getPosition()).get_id();
            case 1:
                return adapter.students.get(getPosition()).getName();
            // Any column other than 0 or 1, including the sort_key column 2, returns the first
            // letter.
            default:
                return adapter.students.get(getPosition()).getFirst();
        }
    }

    @Override
    public short getShort(int column) {
        return (short) getLong(column);
    }

    @Override
    public int getInt(int column) {
        return (int) getLong(column);
    }

    /**
     * Every numeric getter returns the row position whatever the column, so getInt(0) on row 4
     * gives 4, not the student id.
     */
    @Override
    public long getLong(int column) {
        return getPosition();
    }

    @Override
    public float getFloat(int column) {
        return getLong(column);
    }

    @Override
    public double getDouble(int column) {
        return getLong(column);
    }

    @Override
    public boolean isNull(int column) {
        return getString(column) == null;
    }
}
