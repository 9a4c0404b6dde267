/*
 * Extends the androidx FileProvider with no members of its own, so it inherits all of its
 * behaviour.
 */
package com.obnevik.muslim.compassapp21.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
