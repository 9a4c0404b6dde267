package app.ads3;

import app.ads.Callbacks;

/**
 * Binds Callbacks to this type itself and adds no members.
 */
public class BaseAdLayout extends Callbacks<BaseAdLayout> {
}
