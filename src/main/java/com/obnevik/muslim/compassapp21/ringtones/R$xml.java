/*
 * Holds three int identifiers for named XML resources, with no instances and no other state.
 */
package com.obnevik.muslim.compassapp21.ringtones;

public final class R$xml {
  public static final int com_android_billingclient_phenotype = 2132213760;

  public static final int image_picker_provider_paths = 2132213763;

  public static final int mym_provider_paths_utils = 2132213765;

  private R$xml() {}
}
