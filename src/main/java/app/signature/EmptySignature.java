package app.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty signature used when no valid signature is obtainable.
 */
public final class EmptySignature implements Key {

  /**
   * equals is not overridden, so equality is identity and only holds against this shared instance.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  /**
   * Contributes no bytes, so the digest is the same as if this key were absent.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Don't update the digest for an empty signature.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
