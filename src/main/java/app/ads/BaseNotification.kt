package app.ads

import android.app.Application

/**
 * Base of the app's own notifications: holds the application they are posted from.
 */
abstract class BaseNotification(val application: Application)
