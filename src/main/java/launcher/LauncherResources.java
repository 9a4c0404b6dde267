package launcher;

import com.obnevik.muslim.compassapp21.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots of layout_launcher_notification, in order, and the items offered before the app's own
 * (none).
 */
public class LauncherResources {
    public static final int[] containerIds = {R.id.ln_item_1, R.id.ln_item_2, R.id.ln_item_3};
    public static final int[] titleIds = {R.id.ln_title_1, R.id.ln_title_2, R.id.ln_title_3};
    public static final int[] iconIds = {R.id.ln_icon_1, R.id.ln_icon_2, R.id.ln_icon_3};
    public static final List<LauncherItem> defaultItems = new ArrayList<>();
}
