package app.belralin;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garvalix.reader.data.SuraAyah;
import com.garvalix.reader.widgets.AyahToolBar;
import com.garvalix.reader.widgets.HighlightingImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.AppLogger;
import model.AyahRegion;

public class AyahLocator {

    /**
     * Parses keys of the form "sura:ayah", e.g. "2:255" gives SuraAyah(2, 255). "2:255:1", "2" or
     * "a:1" give null.
     */
    public static SuraAyah parseAyahKey(String key) {

        String[] split = key.split(":");
        if (split.length == 2) {
            try {
                int sura = Integer.parseInt(split[0]);
                int ayah = Integer.parseInt(split[1]);
                return new SuraAyah(sura, ayah);
            } catch (Exception e) {}
        }

        return null;
    }


    /**
     * Maps the touch into drawable coordinates and returns the ayah whose region contains it.
     * Otherwise it picks the line with the nearest top or bottom edge, then the nearest region on
     * that line. It returns null if the map or view is null, the view has no drawable, or the map
     * is empty.
     */
    public static SuraAyah findAyahAt(Map<String, List<AyahRegion>> map, HighlightingImageView imageView, float touchX, float touchY) {

        SuraAyah suraAyah = null;

        if( map != null && imageView != null ) {

            float[] mappedCoords = mapPointToImage(touchX, touchY, imageView);
            if (mappedCoords == null) return null;

            float x = mappedCoords[0];
            float y = mappedCoords[1];

            // Keyed by line number. A key is added once per region on that line, so the list can
            // hold duplicates.
            SparseArray<List<String>> lineWordSparseArray = new SparseArray<>();
            int smallestLine = -1;
            // A value of -1 means nothing has been measured yet. Distances are truncated to int,
            // so 0.4 and 0.9 both count as 0 and tie.
            int smallestDif = -1;

            for (String k : map.keySet()) {

                List<AyahRegion> ayahRegions = map.get(k);
                if (null == ayahRegions) {
                    continue;
                }

                for (AyahRegion bounds : ayahRegions) {
                    // remember which ayah keys appear on this line
                    List<String> strings = lineWordSparseArray.get(bounds.getLine());
                    if (strings == null) {
                        strings = new ArrayList<>();
                    }
                    strings.add(k);
                    lineWordSparseArray.put(bounds.getLine(), strings);

                    // if there's an exact match, we're done here
                    RectF rect = bounds.getBounds();
                    if (rect.contains(x, y)) {
                        // When regions overlap, the first one found in the map's iteration order
                        // wins.
                        return parseAyahKey(k);
                    }

                    // no exact match, so keep track of the line whose top or bottom edge is closest
                    int currentDif = Math.min((int)Math.abs(rect.bottom - y),
                            (int)Math.abs(rect.top - y));
                    // The strict < keeps the first line seen when two lines are equally close.
                    if(smallestDif == -1 || currentDif < smallestDif ) {
                        smallestDif = currentDif;
                        smallestLine = bounds.getLine();
                    }
                }
            }

            // no exact match: find the closest ayah on the closest line
            if (smallestLine > -1) {
                List<String> line = lineWordSparseArray.get(smallestLine);
                String key = null;
                if (line != null) {
                    AppLogger.debug("no exact match, %d candidates.", line.size());
                    int retWordX = -1;
                    for (String k : line) {
                        List<AyahRegion> ayahRegions = map.get(k);
                        if (null == ayahRegions) {
                            continue;
                        }
                        for (AyahRegion bounds : ayahRegions) {
                            // This assumes each key's regions are in ascending line order. Regions
                            // after a higher line are skipped.
                            if (bounds.getLine() > smallestLine) {
                                break;
                            }

                            RectF rect = bounds.getBounds();
                            if (bounds.getLine() == smallestLine) {
                                // Both edges are inclusive, so a touch exactly on a border
                                // matches.
                                if (rect.right >= x && rect.left <= x) {
                                    return parseAyahKey(k);
                                }

                                int currentDif = Math.min((int)Math.abs(rect.right - x),
                                        (int)Math.abs(rect.left - x));
                                if(retWordX == -1 || currentDif < retWordX ) {
                                    retWordX = currentDif;
                                    key = k;
                                }
                            }
                        }
                    }
                }

                if (key != null) {
                    AppLogger.debug("fell back to closest ayah of %s", key);
                    return parseAyahKey(key);
                }
            }

        }

        return suraAyah;
    }


    /**
     * Returns the point in drawable coordinates. It returns null with no drawable, or when the
     * image matrix cannot be inverted, e.g. at zero scale.
     */
    public static float[] mapPointToImage(float x, float y, ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            // No image set
            return null;
        }

        // Create an inverse of the ImageView's current transformation matrix.
        Matrix inverse = new Matrix();
        Matrix imageMatrix = imageView.getImageMatrix();
        if (!imageMatrix.invert(inverse)) {
            // The matrix cannot be inverted
            return null;
        }

        // Map the point from view coordinates to drawable coordinates.
        float[] mappedPoint = new float[2];
        inverse.mapPoints(mappedPoint, new float[] {x, y});

        return mappedPoint;
    }

    /**
     * Returns the union of all regions stored under "sura:ayah". It is null if the key is absent
     * or its list is empty.
     */
    public static RectF getAyahBounds(Map<String, List<AyahRegion>> map, int sura, int ayah) {
        RectF ayahRect = null;

        List<AyahRegion> ayahRegions = map.get(""+sura+":"+ayah);
        if( ayahRegions == null ) return null;

        for(AyahRegion region : ayahRegions)
        {
            if( ayahRect == null )
                ayahRect = region.getBounds();
            else
                ayahRect.union(region.getBounds());
        }

        return ayahRect;
    }


    /**
     * Positions are in view coordinates, taken through imageMatrix. The toolbar goes above the
     * first region with a DOWN arrow. If there is no room, it goes below the last region with an
     * UP arrow. If that overflows the bottom, it goes below the first region. Returns null for an
     * empty list.
     */
    public static AyahToolBar.ToolBarPosition computeToolbarPosition(@NonNull final List<AyahRegion> regions , @NonNull final Matrix imageMatrix, final int imageViewWidth, final int imageViewHeight, final int toolBarWidth, final int toolBarMinHeight) {

        AyahToolBar.ToolBarPosition position = null;

        final int numRegions = regions.size();

        if(numRegions > 0) {
            // get the x, y, and height of the first region
            RectF rect = new RectF();
            imageMatrix.mapRect(rect, regions.get(0).getBounds());
            RectF imageBounds = new RectF(rect);

            float y = rect.top - toolBarMinHeight;

            boolean onBottom = true;

            // if the position is off the screen, display the menu at the bottom instead
            if (y < toolBarMinHeight) {
                // get the last selection - the region becomes the bounds and the height
                onBottom = false;
                imageMatrix.mapRect(imageBounds, regions.get(numRegions - 1).getBounds());
                y = imageBounds.bottom;
                if (y > imageViewHeight - toolBarMinHeight) {
                    // fall back to the first line's bottom and keep the bounds on the first line
                    y = rect.bottom;
                    imageBounds = rect;
                }
            }

            // keep arrow x position so we can maintain it
            float arrowX = imageBounds.centerX();

            // check if we're out of the imageview's bounds, and readjust if we are.
            float x = arrowX - (toolBarWidth / 2);
            if (x < 0 || (x + toolBarWidth) > imageViewWidth) {
                // we're actually out of bounds, so recalculate x
                x = imageBounds.left;
                if ((x + toolBarWidth) > imageViewWidth) {
                    // we're still out of bounds! align bottom-right with bottom-right of the screen
                    x = imageViewWidth - toolBarWidth;
                }
            }

            position = new AyahToolBar.ToolBarPosition();
            position.x = x;
            position.y = y;
            // Keeps the arrow on the region centre after x shifts. E.g. arrowX 300, width 200,
            // view 350: x = 200 overflows, left 250 also overflows, so x = 150 and the offset is
            // 150.
            position.arrowOffset = arrowX - x;
            position.arrowDirection = onBottom ? AyahToolBar.ArrowDirection.DOWN : AyahToolBar.ArrowDirection.UP;
        }

        return position;

    }

}
