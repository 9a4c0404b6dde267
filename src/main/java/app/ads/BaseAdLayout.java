/*
 * Binds the generic Callbacks base to this class, adding no members.
 */
package app.ads;

public class BaseAdLayout extends Callbacks<BaseAdLayout> {
}
