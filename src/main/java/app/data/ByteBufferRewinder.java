/*
 * Glide rewinder for ByteBuffer data: each rewindAndGet moves the same buffer back to position
 * zero so a decoder can read it again from the start. The nested Factory wraps each buffer it is
 * given in a new rewinder.
 */
package app.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public final ByteBuffer buffer;

    @Override
    public void cleanup() {
        // nothing
    }

    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(final ByteBuffer model) {
            return new ByteBufferRewinder(model);
        }

    }
}
