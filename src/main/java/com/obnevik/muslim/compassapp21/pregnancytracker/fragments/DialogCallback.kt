/*
 * Supplies an ActionCallback whose action does nothing when invoked.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import callbacks.ActionCallback

class DialogCallback : ActionCallback {
    override fun onAction() {
        // no-op
    }
}
