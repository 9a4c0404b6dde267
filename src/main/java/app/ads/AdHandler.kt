/*
 * Base for handlers that take an optional subscription listener when run.
 */
package app.ads

import subscription.SubscriptionListener

abstract class AdHandler {
    abstract fun handle(listener: SubscriptionListener?)
}
