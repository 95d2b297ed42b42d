/*
 * Plain mutable record of a text item's content, position, size, font, colours, shadow and
 * background, defaulting to full alpha, opacity 100 and black text; other code reads and writes
 * the fields directly.
 */
package app.editor.touch;

import android.graphics.Color;

public class TextInfo {
    public int alpha = 255;
    public int shadowRadius = 0;
    public String shadowDx = "0";
    public int gravity;
    public float rotation;
    public String text = "";
    public float posX = 0;
    public float posY = 0;
    public int padding = 0;
    public int margin = 0;
    public String fontName = "";
    public int layer;
    public int opacity = 100;
    public int textColor = Color.BLACK;
    public int width;
    public int height;
    public int shadowColor;
    public int bgColor;
    public String bgDrawable = "0";
    public int bgAlpha = 255;
}
