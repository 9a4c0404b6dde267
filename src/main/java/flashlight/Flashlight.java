package flashlight;

import android.content.Context;

/**
 * The flashlight feature's settings given at start: whether it is on, its on and off icons, the
 * title shown when the phone has no flash, its accent colour and the app icon it shows.
 */
public class Flashlight {
    public final boolean enabled;
    public final int onIconRes;
    public final int offIconRes;
    public final String noFlashTitle;
    public final int accentColorRes;
    public final int appIconRes;

    private Flashlight(Builder b) {
        enabled = b.enabled;
        onIconRes = b.onIconRes;
        offIconRes = b.offIconRes;
        noFlashTitle = b.noFlashTitleRes == 0 ? null : b.context.getString(b.noFlashTitleRes);
        accentColorRes = b.accentColorRes;
        appIconRes = b.appIconRes;
    }

    public static class Builder {
        private final Context context;
        private boolean enabled;
        private int onIconRes, offIconRes, noFlashTitleRes, accentColorRes, appIconRes;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder enable() {
            enabled = true;
            return this;
        }

        public Builder setOnIcon(int res) {
            onIconRes = res;
            return this;
        }

        public Builder setOffIcon(int res) {
            offIconRes = res;
            return this;
        }

        public Builder setNoFlashTitle(int res) {
            noFlashTitleRes = res;
            return this;
        }

        public Builder setAccentColor(int res) {
            accentColorRes = res;
            return this;
        }

        public Builder setAppIcon(int res) {
            appIconRes = res;
            return this;
        }

        public Flashlight build() {
            return new Flashlight(this);
        }
    }
}
