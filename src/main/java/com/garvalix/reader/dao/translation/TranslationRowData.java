/*
 * Read-only view of one row in a translation list, which may be a separator.
 */
package com.garvalix.reader.dao.translation;

public interface TranslationRowData {
  String name();
  boolean needsUpgrade();
  boolean isSeparator();
}
