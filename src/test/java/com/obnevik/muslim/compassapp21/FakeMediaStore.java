/*
 * Stands in for the MediaStore content provider in Robolectric tests. insert stores a copy of the
 * row's values under a new numbered URI and ties that URI to a file under the cache directory, so
 * the resolver's output and input streams for it write and read that file. getType answers from
 * the stored MIME type, while query, update and delete do nothing. Rows live in one static map
 * shared by every instance, and each provider's onCreate empties it.
 */
package com.obnevik.muslim.compassapp21;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** The device's MediaStore, which Robolectric lacks, as far as the app uses it: rows, their bytes and their type. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Keyed by each row's URI path in insertion order; being static, it outlives a provider
     * instance and only onCreate clears it.
     */
    public static final Map<String, ContentValues> rows = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        rows.clear();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids count from the map's size, so the first insert under a collection URI such as
        // .../images/media yields .../images/media/1; delete removes nothing, so ids don't repeat
        // until onCreate empties the map.
        Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
        rows.put(row.getPath(), new ContentValues(values));
        // Bytes go through Robolectric's stream registry (a ParcelFileDescriptor can't close on this JVM).
        File file = fileOf(getContext(), row);
        // The same file is registered under the plain row URI and under the form with user id 0
        // added to its authority, so a stream lookup through either form reaches it.
        for (Uri each : new Uri[] {row, ContentProvider.maybeAddUserId(row, 0)}) {
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(each, () -> open(file));
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(each, () -> read(file));
        }
        return row;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues values = rows.get(uri.getPath());
        return values == null ? null : values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    private static OutputStream open(File file) {
        try {
            // Opening for writing creates the cache folders first and replaces any bytes written
            // earlier.
            file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream read(File file) {
        try {
            // Reading a row that nothing has written yet fails with an UncheckedIOException.
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static File fileOf(android.content.Context context, Uri uri) {
        return new File(context.getCacheDir(), "media" + uri.getPath());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
