/*
 * Wraps a byte array as a DataResource whose data class is byte[]; get hands back the same array
 * and getSize reports its length.
 */
package app.data;

import androidx.annotation.NonNull;

import app.util.Checks;

import app.engine.DataResource;

public class ByteArrayFetcher implements DataResource<byte[]> {
    public ByteArrayFetcher(byte[] receivedBytes) {
        bytes = Checks.checkNotNull(receivedBytes);
    }

    public final byte[] bytes;

    /**
     * Only the array is held, so there is nothing to release.
     */
    @Override
    public void cleanup() {
        // nothing
    }

    @Override
    @NonNull
    public Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }
}
