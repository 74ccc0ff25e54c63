/*
 * A content provider that, once installed for the media authority, keeps every inserted row in one
 * shared list and answers queries from that list. A test can then read back what the code under
 * test registered. Delete and update change nothing and report zero rows.
 */
package com.garlafen.autocutouteditor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The media store as a device of the app's target (23) has it: a row is kept as given. Robolectric's
 * own provider applies Android 10+ rules and refuses the saves' row for its "_data" column.
 */
public class MediaStoreOfTarget23 extends ContentProvider {
    /**
     * Rows in insert order. Tests read them directly, such as the first row's _data path after a
     * save.
     */
    final List<ContentValues> rows = new ArrayList<>();

    /** Puts this provider in place of Robolectric's for the media authority. */
    static MediaStoreOfTarget23 install() {
        return Robolectric.setupContentProvider(MediaStoreOfTarget23.class, MediaStore.AUTHORITY);
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The id is the row count after adding, so ids start at 1: the first insert returns the
        // given uri with 1 appended.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Every row is returned whatever the selection or sort order. A column the row lacks comes
        // back null.
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }
}
