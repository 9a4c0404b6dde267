/*
 * Declares one callback, load(), which takes no arguments and returns nothing.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

public interface OnBindViewHolderListener {
    void load();
}
