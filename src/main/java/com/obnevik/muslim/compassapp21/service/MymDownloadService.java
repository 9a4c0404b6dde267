/*
 * Downloads a file from a URL on a background worker, can unpack it as a zip, and reports each
 * stage to a ResultReceiver the caller supplies. The caller puts a Request and a receiver into the
 * intent extras. onHandleIntent streams the body to destPath and sends started, progress,
 * completed or failed bundles. Unpacking runs through unzip, extractEntry and validateEntryPath,
 * which skips entries that resolve outside the target directory.
 */
package com.obnevik.muslim.compassapp21.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.intent.ExtrasCompat;

public class MymDownloadService extends IntentService {
    /**
     * A ResultReceiver built with no Handler, so results arrive on the thread that sends them.
     * onReceiveResult only defers to the base class, leaving real handling to subclasses.
     */
    public static class Downloader extends ResultReceiver {

        protected Downloader() {
            super((Handler) null);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Describes one download and travels as a Parcelable extra under the key download_request.
     */
    public static class Request implements Parcelable {
        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                return new Request(in);
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
        public String destPath;
        public boolean unzip;
        public String unzipDir;
        public String url;
        public boolean deleteFile = true;

        /**
         * Fields are read in exactly the order writeToParcel writes them, with each boolean as one
         * byte. Changing either side alone scrambles the fields.
         */
        public Request(Parcel in) {
            this.unzip = in.readByte() != 0;
            this.url = in.readString();
            this.destPath = in.readString();
            this.unzipDir = in.readString();
            this.deleteFile = in.readByte() != 0;
        }

        public String getDestPath() {
            return this.destPath;
        }

        public String getUrl() {
            return this.url;
        }

        public String getUnzipDir() {
            return this.unzipDir;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (this.unzip ? 1 : 0));
            parcel.writeString(this.url);
            parcel.writeString(this.destPath);
            parcel.writeString(this.unzipDir);
            parcel.writeByte((byte) (this.deleteFile ? 1 : 0));
        }

        public boolean isDeleteFile() {
            return this.deleteFile;
        }

        public boolean isUnzip() {
            return this.unzip;
        }
    }

    public MymDownloadService() {
        super("");
    }

    /**
     * Creates the directory and any missing parents. A failed mkdirs becomes a RuntimeException
     * that stops the whole unzip.
     */
    public final void ensureDirectory(File directory) {
        if (!directory.exists()) {
            Log.v("ZIPY", "Creating dir " + directory.getName());
            if (!directory.mkdirs()) {
                throw new RuntimeException("Can not create dir " + directory);
            }
        }
    }

    public final void extractEntry(ZipFile zipFile, ZipEntry entry, String destinationDirectory) throws IOException {
        // The entry name is joined to the target directory as given, so a name like ../x points
        // outside it until validation checks it.
        File destFile = new File(destinationDirectory, entry.getName());
        try {
            // An entry that fails the check is only logged and skipped, and unzip goes on with the
            // next entry.
            validateEntryPath(destFile, destinationDirectory);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (entry.isDirectory()) {
            ensureDirectory(destFile);
            return;
        }
        // A file entry may come before its directory entry in the archive, so the parent is
        // created here when needed.
        if (!destFile.getParentFile().exists()) {
            ensureDirectory(destFile.getParentFile());
        }
        Log.v("ZIPY", "Extracting: " + entry);
        InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
        BufferedOutputStream dest;
        try {
            // If the output file cannot be opened, the input stream is closed before the error is
            // passed on.
            dest = new BufferedOutputStream(new FileOutputStream(destFile));
        } catch (IOException e) {
            is.close();
            throw e;
        }
        try {
            try {
                // Copies one byte per call until read returns -1 at the end of the entry. The
                // buffered streams keep this from touching disk for every byte.
                while (true) {
                    int c = is.read();
                    if (c == -1) {
                        break;
                    }
                    dest.write(c);
                }
            } finally {
                dest.close();
            }
        } finally {
            dest.close();
            is.close();
        }
    }

    // Rejects entries that resolve outside the destination directory.
    public final void validateEntryPath(File destFile, String destinationDirectory) throws Exception {
        String next = new File(destinationDirectory).getCanonicalPath();
        String destFileCanonicalPath = destFile.getCanonicalPath();
        // The separator is appended before the prefix test so that a sibling with a longer name
        // does not match. With target /data/app, /data/app/a.txt passes, while
        // /data/application/a.txt and ../b (resolving to /data/b) fail.
        String basePrefix = next.endsWith(File.separator) ? next : next + File.separator;
        // An entry that resolves to the target directory itself is accepted.
        if (!destFileCanonicalPath.equals(next) && !destFileCanonicalPath.startsWith(basePrefix)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", destFileCanonicalPath));
        }
    }

    /**
     * The send helpers tell results apart by bundle key, not by code: started, progress and
     * completed all use 200, and only failed uses 400.
     */
    public void sendCompleted(ResultReceiver resultReceiver) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("download_completed", true);
        resultReceiver.send(200, bundle);
    }

    public void sendFailed(ResultReceiver resultReceiver) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("download_failed", true);
        resultReceiver.send(400, bundle);
    }

    public void sendProgress(int progress, ResultReceiver resultReceiver) {
        Bundle bundle = new Bundle();
        bundle.putInt("download_progress", progress);
        resultReceiver.send(200, bundle);
    }

    public void sendStarted(ResultReceiver resultReceiver) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("download_started", true);
        resultReceiver.send(200, bundle);
    }

    /**
     * Every Exception here is logged and passed on, including a RuntimeException from
     * ensureDirectory. Extraction stops at that entry and the caller reports the failure.
     */
    public final void unzip(String zipFile, String destinationDirectory) throws Exception {
        try {
            ZipFile zip = new ZipFile(new File(zipFile));
            try {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    extractEntry(zip, entries.nextElement(), destinationDirectory);
                }
            } finally {
                zip.close();
            }
        } catch (Exception e) {
            Log.e("ZIPY", "Unzip exception", e);
            throw e;
        }
    }

    @Override
    public void onHandleIntent(Intent intent){
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("download_receiver") && extras.containsKey("download_request")) {
            ResultReceiver resultReceiver = ExtrasCompat.getParcelable(extras, "download_receiver", ResultReceiver.class);
            Request request = ExtrasCompat.getParcelable(extras, "download_request", Request.class);
            byte[] data = new byte[1024];
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(request.getUrl());
                // This first connection is used only to read the content length. The body is read
                // through a second connection from openStream.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // getContentLength returns -1 when the server gives no length, and then no
                // progress is reported.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("FileDownloaderService", "Length of file: " + lenghtOfFile);
                sendStarted(resultReceiver);
                input = new BufferedInputStream(url.openStream());

                String destPath = request.getDestPath();
                output = new FileOutputStream(destPath);
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += (long) count;
                        if (lenghtOfFile > 0) {
                            // The percentage is computed in long arithmetic before the cast, so it
                            // cannot overflow int. With 4096 bytes expected and 1024 received, the
                            // result is 100*1024/4096 = 25.
                            sendProgress((int) ((100 * total) / ((long) lenghtOfFile)), resultReceiver);
                        }
                        output.write(data, 0, count);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        if (request.isUnzip()) {
                            String unzipDir = request.getUnzipDir();
                            if (unzipDir == null) {
                                // With no unzip directory given, the archive is unpacked beside
                                // itself: /sdcard/x/pack.zip unpacks into /sdcard/x.
                                unzipDir = new File(destPath).getParentFile().getAbsolutePath();
                            }
                            unzip(destPath, unzipDir);
                        }
                        // Completion is reported before the downloaded file is removed, and the
                        // boolean result of delete is not checked.
                        sendCompleted(resultReceiver);
                        if (request.isDeleteFile()) {
                            new File(destPath).delete();
                            return;
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(output);
                closeQuietly(input);
                sendFailed(resultReceiver);
            }
        }
    }

    /**
     * Closes a stream if it was opened and swallows the IOException, so cleanup on the failure
     * path cannot replace the reported error.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
