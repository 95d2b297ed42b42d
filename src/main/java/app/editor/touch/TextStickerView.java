package app.editor.touch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A text on its background image or colour, dragged with one finger and rotated with two through
 * a TouchTransformListener; its border shows while it is being edited.
 */
public class TextStickerView extends FrameLayout implements TouchTransformListener.TouchCallback {

    /**
     * Told of touches and double taps on a sticker.
     */
    public interface StickerTouchCallback {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onDoubleTap(TextStickerView view);
    }

    public StickerTouchCallback callback;
    public ImageView backgroundImage;
    public TextView textView;
    public GradientDrawable border = new GradientDrawable();

    public TextStickerView(Context context) {
        super(context);
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The text fills the size the text screen gave, whatever its length.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);

        TouchTransformListener touchListener = new TouchTransformListener();
        touchListener.rotationEnabled = true;
        touchListener.touchCallback = this;
        touchListener.gestureDetector = new GestureDetector(context, new EditorGestureListener(this));
        setOnTouchListener(touchListener);
    }

    /**
     * Shows the text as the info gives it. The view must already be in its parent.
     */
    public void setTextInfo(TextInfo textInfo) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = textInfo.width;
        params.height = textInfo.height;
        setLayoutParams(params);
        setTranslationX(textInfo.posX);
        setTranslationY(textInfo.posY);
        setRotation(textInfo.rotation);

        textView.setText(textInfo.text);
        textView.setTextColor(textInfo.textColor);
        textView.setAlpha(textInfo.opacity / 100f);
        textView.setShadowLayer(textInfo.shadowRadius, Float.parseFloat(textInfo.shadowDx), 0, textInfo.shadowColor);

        // A background image, named "0" when there is none, takes the place of the colour.
        int drawableId = getResources().getIdentifier(textInfo.bgDrawable, "drawable", getContext().getPackageName());
        if (drawableId != 0) {
            backgroundImage.setImageResource(drawableId);
        } else {
            backgroundImage.setBackgroundColor(textInfo.bgColor);
        }
        backgroundImage.setAlpha(textInfo.bgAlpha / 255f);
    }

    public void setBorderVisibility(boolean visible) {
        setBackground(visible ? border : null);
    }
}
