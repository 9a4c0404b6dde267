/*
 * Destination that accepts byteCount bytes from a source Buffer, with flush, close and a Timeout
 * for its operations.
 */
package iobuffer

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface Sink : Closeable, Flushable {
  @Throws(IOException::class)
  fun write(source: Buffer, byteCount: Long)

  @Throws(IOException::class)
  override fun flush()

  fun timeout(): Timeout

  @Throws(IOException::class)
  override fun close()
}
