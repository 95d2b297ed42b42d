/*
 * onCreate finds the preview text, the background image and two panels, and wires seek bars, the
 * more-colours button and two horizontal lists to listeners. Those listeners call back into public
 * fields and applyColor. The chosen look is kept in currentColor, backgroundName and
 * backgroundColor. btDone packs these, with the background image's alpha and the preview's size,
 * into the result intent. Opening either panel hides the other.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import app.editor.listeners.TextBackgroundListener;
import app.editor.listeners.TextColorListener;
import app.editor.listeners.MoreColorsClickListener;
import app.editor.listeners.TextSizeSeekListener;
import app.editor.touch.ColorAdapter;
import app.editor.touch.ImageAdapter;
import app.editor.touch.RecyclerItemTouchListener;

/**
 * Text screen: the text is typed into the preview and given a size, a colour and a background
 * image with its opacity; Done returns them to the editor.
 */
public class TextActivity extends AppCompatActivity {
    public EditText previewText;
    public ImageView textBackgroundImage;
    public SeekBar opacitySeekBar;
    public View backgroundPanel;
    public View colorPanel;
    /**
     * The chosen background drawable's name, "0" while none is chosen.
     */
    public String backgroundName = "0";
    /**
     * Returned as the bgColor extra; it starts out transparent.
     */
    public int backgroundColor = Color.TRANSPARENT;
    /**
     * Seeds the more-colours dialog and is returned as tColor; applyColor keeps it equal to the
     * preview's text colour.
     */
    public int currentColor = Color.BLACK;
    /**
     * Hex colour strings handed to the colour list's adapter, shown in this order.
     */
    public String[] colorCodes = {"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#009688", "#4CAF50", "#FFEB3B", "#FF9800", "#795548"};
    /**
     * Background drawables, named btxt and their position.
     */
    public int[] backgroundIds = {R.drawable.btxt0, R.drawable.btxt1, R.drawable.btxt2, R.drawable.btxt3,
            R.drawable.btxt4, R.drawable.btxt5};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        previewText = findViewById(R.id.previewText);
        textBackgroundImage = findViewById(R.id.textBackgroundImage);
        colorPanel = findViewById(R.id.colorPanel);

        ((SeekBar) findViewById(R.id.sizeSeekBar)).setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        opacitySeekBar = findViewById(R.id.opacitySeekBar);
        // Progress becomes alpha by dividing by 255: progress 255 gives 1.0 and 0 hides the
        // background image. btDone multiplies back by 255, and the sticker later divides bgAlpha
        // by 255 again.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textBackgroundImage.setAlpha(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        findViewById(R.id.btMoreColors).setOnClickListener(new MoreColorsClickListener(this));

        RecyclerView colorList = findViewById(R.id.colorList);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorAdapter(this, colorCodes));
        // RecyclerItemTouchListener routes taps on colour items to TextColorListener.
        colorList.addOnItemTouchListener(new RecyclerItemTouchListener(this, new TextColorListener(this)));

        RecyclerView backgroundList = findViewById(R.id.backgroundPanel);
        // The list itself is the panel that btBackground and btColor show and hide.
        backgroundPanel = backgroundList;
        backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundList.setAdapter(new ImageAdapter(this, backgroundIds));
        backgroundList.addOnItemTouchListener(new RecyclerItemTouchListener(this, new TextBackgroundListener(this)));
    }

    /**
     * Gives the text its colour; 1, the text, is the one target the listeners pass.
     */
    public void applyColor(int color, int target) {
        currentColor = color;
        previewText.setTextColor(color);
    }

    /**
     * Decodes the drawable halved as often as it stays at least width by height; a size of 0, as
     * before layout, keeps it whole.
     */
    public Bitmap decodeScaledBitmap(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight, without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = 1;
        // For example, a 2000 by 1000 drawable asked for at 500 by 250 passes the check at sample
        // sizes 2 and 4. It stops at 8, because 2000 / 8 = 250 is below 500, and so decodes at 500
        // by 250. Integer division rejects any halving that would fall below the target.
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        // Cleared so that the second call returns a real bitmap at the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    public void btColor(View v) {
        // The other panel is hidden first, so at most one panel is open after either button.
        backgroundPanel.setVisibility(View.GONE);
        colorPanel.setVisibility(colorPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void btBackground(View v) {
        colorPanel.setVisibility(View.GONE);
        backgroundPanel.setVisibility(backgroundPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the text and its look as the extras the editor reads; the preview's size is the
     * sticker's size.
     */
    public void btDone(View v) {
        Intent data = new Intent();
        data.putExtra("text", previewText.getText().toString());
        data.putExtra("tColor", currentColor);
        data.putExtra("bgDrawable", backgroundName);
        data.putExtra("bgColor", backgroundColor);
        // Alpha is scaled back to the 0 to 255 range; the int cast truncates it.
        data.putExtra("bgAlpha", (int) (textBackgroundImage.getAlpha() * 255));
        data.putExtra("wi", previewText.getWidth());
        data.putExtra("he", previewText.getHeight());
        // The result has to be set before finish for the editor to receive it in its result
        // callback.
        setResult(RESULT_OK, data);
        finish();
    }
}
