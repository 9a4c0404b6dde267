package app.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * An implementation of {@link Key} that produces cache keys based on the
 * <code>byte</code>s of the
 * {@link String} converted {@link Object} it wraps.
 */
public final class ObjectKey implements Key {

  @NonNull
  public final Object object;

  /**
   * Constructor for an ObjectKey based on the toString() of the given
   * {@link Object}.
   */
  public ObjectKey(@NonNull Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The digest uses toString while equals and hashCode use the object itself. Objects whose
    // toString values match share a digest even when unequal. "42" digests as the UTF-8 bytes 0x34
    // 0x32.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
