package config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * What the device knows of a sticker pack: whether WhatsApp (or WhatsApp Business) already lists
 * it, asked through WhatsApp's sticker whitelist provider. Without WhatsApp the pack is not added.
 */
public final class PackInfoUtils {

    private static final String[] WHATSAPP_PROVIDERS = {
            "com.whatsapp.provider.sticker_whitelist_check",
            "com.whatsapp.w4b.provider.sticker_whitelist_check"
    };

    public static class PackInfo {
        public boolean addedToWhatsApp;
    }

    private PackInfoUtils() {
    }

    public static PackInfo getPackInfo(Context context, String identifier) {
        PackInfo info = new PackInfo();
        for (String provider : WHATSAPP_PROVIDERS) {
            Uri uri = new Uri.Builder().scheme("content").authority(provider).appendPath("is_whitelisted")
                    .appendQueryParameter("authority", context.getPackageName() + ".stickercontentprovider")
                    .appendQueryParameter("identifier", identifier).build();
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    info.addedToWhatsApp = true;
                }
            } catch (RuntimeException e) {
                // WhatsApp missing or refusing: the pack counts as not added there.
            }
        }
        return info;
    }
}
