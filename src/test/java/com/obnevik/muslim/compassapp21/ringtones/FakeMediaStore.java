package com.obnevik.muslim.compassapp21.ringtones;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The device's MediaStore, as far as the ringtone code uses it: rows, their bytes and their type. */
public class FakeMediaStore extends ContentProvider {
    static final Map<String, ContentValues> rows = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        rows.clear();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
        rows.put(row.getPath(), new ContentValues(values));
        return row;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues values = rows.get(uri.getPath());
        return values == null ? null : values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!rows.containsKey(uri.getPath())) throw new FileNotFoundException(uri.toString());
        File file = new File(getContext().getCacheDir(), "media" + uri.getPath());
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    static File fileOf(android.content.Context context, Uri uri) {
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
