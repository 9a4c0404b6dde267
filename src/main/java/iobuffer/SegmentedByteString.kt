/*
 * Presents several byte arrays as one ByteString without joining them: segments holds the arrays
 * and directory maps logical positions onto them. The first segments.size entries of directory are
 * running exclusive end positions in the logical string, and the rest are each segment's start
 * index within its array. For segments of 3 and 5 bytes, directory reads [3, 8, start0, start1].
 * Reads find a segment with Segments.segment and translate positions into it, while encodings,
 * text conversion and serialization go through copyBytes, which flattens everything into a new
 * plain ByteString.
 */
package iobuffer

import iobufferinternal.Segments
import java.security.MessageDigest

/**
 * [ByteString] whose bytes are spread over the byte arrays in [segments].
 */
internal class SegmentedByteString(
  @field:Transient val segments: Array<ByteArray>,

  /**
   * A paired array of the exclusive end index of each segment in `segments`, and the start
   * index of each segment within its byte array.
   */
  @field:Transient val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {
  override fun internalSize(): Int {
    // The last running end is the total byte count, so directory [3, 8, ...] gives a size of 8.
    return directory[segments.size - 1]
  }

  // Serialized as a plain ByteString.
  private fun writeReplace(): Any {
    return toByteString()
  }

  override fun base64(): String {
    return toByteString().base64()
  }

  override fun toAsciiLowercase(): ByteString {
    return toByteString().toAsciiLowercase()
  }

  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    var offset = offset
    var endIndex = offset + byteCount
    // Finds the segment that holds offset; each pass then covers the part of the requested range
    // inside one segment and moves on to the next segment.
    var s = Segments.segment(this@SegmentedByteString, offset)
    while (offset < endIndex) {
      // segOffset is the logical position where segment s begins, which is the previous segment's
      // end, or 0 for the first segment.
      val segOffset = if (s == 0) 0 else directory[s - 1]
      val segLimit = directory[s]
      val segStart = directory[segments.size + s]
      // Bytes taken this pass run up to the range end or the segment end, whichever comes first.
      // For offset 2, byteCount 4 and ends [3, 8], the passes take 1 byte from segment 0 and then
      // 3 bytes from segment 1.
      val s1 = endIndex.coerceAtMost(segLimit) - offset
      val start = segStart + (offset - segOffset)
      // Shares the byte array with the buffer instead of copying it.
      val segment = Segment(segments[s], start, start + s1, true, false)
      // An empty buffer gets this segment as a one-element circular list that points to itself
      // both ways; otherwise the segment is pushed after the tail, which is head.prev.
      if (buffer.head == null) {
        buffer.head = segment
        val head = segment
        segment.prev = head
        segment.next = head
      } else {
        buffer.head!!.prev!!
          .push(segment)
      }
      offset += s1
      s++
    }
    // Size grows by byteCount once, after all segments are linked.
    buffer.size = buffer.size + byteCount
  }

  /**
   * Copies each segment's slice into one new array in order, so the result shares no storage with
   * segments.
   */
  fun copyBytes(): ByteArray {
    val result = ByteArray(size)
    var start = 0
    var s = 0
    val segmentCount = segments.size
    while (s < segmentCount) {
      val segStart = directory[segmentCount + s]
      val segLimit = directory[s]
      // start holds the previous running end, which is also where this slice lands in result.
      val segSize = segLimit - start
      segments[s]
        .copyInto(result, start, segStart, segStart + segSize)
      start += segSize
      s++
    }
    return result
  }

  fun toByteString(): ByteString {
    return ByteString(byteString = copyBytes())
  }

  override fun utf8(): String {
    return toByteString().utf8()
  }

  override fun digest(algorithm: String): ByteString {
    val messageDigest = MessageDigest.getInstance(algorithm)
    var s = 0
    val segmentCount = segments.size
    var start = 0
    while (s < segmentCount) {
      val segStart = directory[segmentCount + s]
      val segLimit = directory[s]
      val segSize = segLimit - start
      // Feeds each slice straight to the digest, so no flattened copy is made.
      messageDigest.update(segments[s], segStart, segSize)
      s++
      start = segLimit
    }
    return ByteString(byteString = messageDigest.digest())
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    return other is ByteString && other.size == size && rangeEquals(
      0,
      other,
      0,
      size
    )
  }

  override fun hashCode(): Int {
    // The hash is cached and 0 means not yet computed, so a string whose hash really is 0 is
    // recomputed on every call.
    var result = hashCode
    if (result != 0) {
      return result
    }
    var s = 0
    result = 1
    var slimit = 0
    val segmentsCount = segments.size
    while (s < segmentsCount) {
      val bytesOff = directory[segmentsCount + s]
      val bytesLimit = directory[s]
      val segIndex = segments[s]
      var i = bytesOff
      // limit is the slice's end within its array: the slice length (running end minus previous
      // end) added to its start.
      val limit = bytesLimit - slimit + bytesOff
      while (i < limit) {
        // A 31-multiplier polynomial over the bytes in logical order, so the result does not
        // depend on where the segments split.
        result = result * 31 + segIndex[i].toInt()
        i++
      }
      s++
      slimit = bytesLimit
    }
    hashCode = result
    return result
  }

  override fun internalArray(): ByteArray {
    return copyBytes()
  }

  override operator fun get(pos: Int): Byte {
    // Throws for pos outside 0 until size. For pos 4 with ends [3, 8], segment 1 begins at logical
    // position 3, so the byte is read one index past that segment's start.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
    val s = Segments.segment(this, pos)
    val segOffset = if (s == 0) 0 else directory[s - 1]
    val segStart = directory[segments.size + s]
    return segments[s][pos - segOffset + segStart]
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    var offset = offset
    // An out-of-range request returns false rather than throwing.
    if (offset < 0 || offset > size - byteCount) {
      return false
    }
    var endIdx = offset + byteCount
    var o = otherOffset
    var b = Segments.segment(this, offset)
    while (offset < endIdx) {
      val bOff = if (b == 0) 0 else directory[b - 1]
      val bLimit = directory[b]
      val bStart = directory[segments.size + b]
      val s1 = endIdx.coerceAtMost(bLimit) - offset
      val start = bStart + (offset - bOff)
      // Compares slice by slice, handing each array piece to other's array-based rangeEquals at
      // the matching position o.
      if (!other.rangeEquals(o, segments[b], start, s1)) {
        return false
      }
      o += s1
      offset += s1
      b++
    }
    return true
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    var offset = offset
    // Both ranges are checked here, so an out-of-bounds request returns false before any array is
    // read.
    if (offset < 0 || offset > size - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }
    var endIdx = offset + byteCount
    var o = otherOffset
    var b = Segments.segment(this, offset)
    while (offset < endIdx) {
      val bOff = if (b == 0) 0 else directory[b - 1]
      val bLimit = directory[b]
      val bStart = directory[segments.size + b]
      val s1 = endIdx.coerceAtMost(bLimit) - offset
      val start = bStart + (offset - bOff)
      // Stops at the first slice that differs.
      if (!arrayRangeEquals(segments[b], start, other, o, s1)) {
        return false
      }
      o += s1
      offset += s1
      b++
    }
    return true
  }

  override fun toString(): String {
    return toByteString().toString()
  }
}
