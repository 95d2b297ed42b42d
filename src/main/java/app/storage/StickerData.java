/*
 * Tag object set on each sticker item placed by StickerAdapter.
 */
package app.storage;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class StickerData {
    public StickerData(Bitmap bitmap, boolean z, String sName, Typeface typeface) { }
}
