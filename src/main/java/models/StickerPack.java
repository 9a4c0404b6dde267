package models;

import java.util.List;

import adapters.StickerAdapter.Sticker;
import config.PackInfoUtils.PackInfo;

/**
 * A sticker pack of a category as the sticker server lists it. packInfo is not sent: the app fills
 * it in from the device.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public long downloadCount;
    public List<Sticker> stickers;
    public transient PackInfo packInfo;
}
