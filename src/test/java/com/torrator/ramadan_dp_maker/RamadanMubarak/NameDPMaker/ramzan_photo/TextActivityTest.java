/*
 * Tests, under Robolectric, that the text screen's colour swatches, colour picker, size and
 * opacity bars and background list reach its preview text and the intent it returns. Each test
 * starts with the activity launched and its colour panel opened, and drives it through public
 * fields and the Host helpers.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.TextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The text screen's swatches, picker and bars.
 */
@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    public TextActivity text;
    public RecyclerView colours;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        text = Host.launch(new Intent(RuntimeEnvironment.getApplication(), TextActivity.class));
        Host.click(text, "Colour");
        // The cast assumes the colour panel's first child is the swatch list, so a layout change
        // here breaks every test.
        colours = (RecyclerView) ((ViewGroup) text.colorPanel).getChildAt(0);
    }

    /**
     * A swatch counts as selected when its view_image is visible; the position must be a child
     * that is already laid out.
     */
    public int mark(int position) {
        return colours.getChildAt(position).findViewById(R.id.view_image).getVisibility();
    }

    @Test
    public void theSwatchMarkMovesToTheTappedSwatch() throws Exception {
        assertEquals(View.INVISIBLE, mark(4));
        Host.tap(colours, colours.getChildAt(4));
        Host.run(100);
        assertEquals(View.VISIBLE, mark(4));
        Host.tap(colours, colours.getChildAt(1));
        Host.run(100);
        assertEquals(View.INVISIBLE, mark(4));
        assertEquals(View.VISIBLE, mark(1));
        // The white text shows that tapping swatch 1 applies its colour as well as moving the
        // mark.
        assertEquals(Color.WHITE, text.previewText.getCurrentTextColor());
    }

    @Test
    public void thePickersColourReachesThePreview() {
        Host.tap(colours, colours.getChildAt(2));
        Host.click(text, "More colours");
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // A touch at x=1, halfway down the hue strip, moves the picker off its starting colour,
        // which the inequality check below relies on.
        hue.dispatchTouchEvent(Host.touch(MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 2f));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertNotEquals(Color.parseColor("#F44336"), text.currentColor);
        assertEquals(text.currentColor, text.previewText.getCurrentTextColor());
        // Accepting the picker also hides the colour panel.
        assertEquals(View.GONE, text.colorPanel.getVisibility());
    }

    @Test
    public void theSizeAndOpacityBarsReachThePreviewAndTheResult() {
        ((SeekBar) text.findViewById(R.id.sizeSeekBar)).setProgress(50);
        // Progress 50 gives a text size of 50 pixels.
        assertEquals(50, text.previewText.getTextSize(), 0.01);
        text.opacitySeekBar.setProgress(200);
        Host.click(text, "Background");
        RecyclerView backgrounds = (RecyclerView) text.backgroundPanel;
        Host.tap(backgrounds, backgrounds.getChildAt(1));
        assertEquals(View.GONE, text.backgroundPanel.getVisibility());
        Host.click(text, "Done");
        Intent result = Shadows.shadowOf(text).getResultIntent();
        // Tapping background child 1 returns the drawable name "btxt1", and the opacity set
        // earlier returns as bgAlpha 200.
        assertEquals("btxt1", result.getStringExtra("bgDrawable"));
        assertEquals(200, result.getIntExtra("bgAlpha", 0));
    }
}
