/*
 * Robolectric tests of the editor screen, reached by tapping the first cell of the background grid
 * so the editor gets the intent the grid really builds. NATIVE graphics mode gives real bitmaps,
 * which the sticker sizes, the corner geometry and the pixel check on the saved PNG need. Touches
 * are built by Host.touch and dispatched to the editor's image container, the RelativeLayout whose
 * children are the stickers and text stickers, just as the screen would deliver them. Results are
 * read from static fields of Activity_EditRamadanDp (imageContainer, views, activeTextView), so
 * each test reads them after the action it checks.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_Creations;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_EditRamadanDp;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_RamadanDps;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.TextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.editor.touch.TextStickerView;
import app.storage.EditableItem;
import app.storage.MediaStorage;
import app.storage.StorageType;

/**
 * The editor, reached from the grid: stickers, text stickers and saving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Editor launched in setUp on background dp_1, the first grid cell; the save test compares
     * against that drawable.
     */
    public Activity_EditRamadanDp editor;
    /**
     * The editor's static container; a newly added sticker is expected to be its last child, which
     * addSticker relies on.
     */
    public RelativeLayout image;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        Activity_RamadanDps grid = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Activity_RamadanDps.class));
        // Clicking a cell makes the grid start the editor, and Host.next launches that recorded
        // intent.
        grid.categoryList.getChildAt(0).performClick();
        editor = Host.next(grid);
        image = Activity_EditRamadanDp.imageContainer;
    }

    /**
     * The Sticker button toggles the strip, so it is clicked only while the strip is hidden;
     * clicking it on every call would hide the strip again and leave the cell below impossible to
     * click.
     */
    public EditableItem addSticker(int position) {
        RecyclerView strip = editor.stickerList;
        if (strip.getVisibility() != View.VISIBLE) {
            Host.click(editor, "Sticker");
        }
        strip.getChildAt(position).performClick();
        // Lets work the click posted run before the container's last child is read as the new
        // sticker.
        Host.idle();
        return (EditableItem) image.getChildAt(image.getChildCount() - 1);
    }

    @Test
    public void aTappedStickerIsAddedInEditModeThenMovedAndDeleted() throws Exception {
        Host.click(editor, "Sticker");
        assertEquals(View.VISIBLE, editor.stickerList.getVisibility());
        EditableItem first = addSticker(0);
        // The 400 px sticker is scaled to 320 dp at this screen's density of 1.
        assertEquals(320, first.bitmap.getWidth());
        EditableItem second = addSticker(1);
        assertTrue(Activity_EditRamadanDp.views.contains(second));
        // Adding the second sticker takes edit mode off the first, so only the newest is in edit
        // mode.
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);

        // corners() holds the corners as x, y pairs; indices 0 and 1 are the corner with the
        // delete handle and 4 and 5 the opposite one, as the centre sums in the next test use.
        float[] c = second.corners();
        // The drag starts at (100, 100), inside the newer sticker, and ends at (120, 130), so its
        // corners move by (20, 30).
        Host.send(image, MotionEvent.ACTION_DOWN, 100, 100);
        Host.send(image, MotionEvent.ACTION_MOVE, 120, 130);
        Host.send(image, MotionEvent.ACTION_UP, 120, 130);
        assertEquals(c[0] + 20, second.corners()[0], 0.01);
        assertEquals(c[1] + 30, second.corners()[1], 0.01);

        // A touch on the sticker below, beside the one above, puts edit mode on it.
        Host.send(image, MotionEvent.ACTION_DOWN, 10, 150);
        Host.send(image, MotionEvent.ACTION_UP, 10, 150);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        // (200, 200) lies inside the newer sticker, which is drawn above, so edit mode moves back
        // to it.
        Host.send(image, MotionEvent.ACTION_DOWN, 200, 200);
        Host.send(image, MotionEvent.ACTION_UP, 200, 200);
        assertTrue(second.inEdit);

        c = second.corners();
        // One pixel inside corner 0 hits the delete handle; the down event alone removes the
        // sticker from the container and from the views list, while the first sticker stays in
        // both.
        Host.send(image, MotionEvent.ACTION_DOWN, c[0] + 1, c[1] + 1);
        assertEquals(-1, image.indexOfChild(second));
        assertFalse(Activity_EditRamadanDp.views.contains(second));
        assertTrue(Activity_EditRamadanDp.views.contains(first));

        // A second click on Sticker hides the strip again.
        Host.click(editor, "Sticker");
        assertEquals(View.GONE, editor.stickerList.getVisibility());
    }

    @Test
    public void theCornerHandleScalesAndTurnsTheStickerAndTouchesBesideItPassThrough() throws Exception {
        EditableItem item = addSticker(0);
        float[] c = item.corners();
        // First moves the sticker by (-40, -40) with a plain drag before its handle is used.
        Host.send(image, MotionEvent.ACTION_DOWN, 100, 100);
        Host.send(image, MotionEvent.ACTION_MOVE, 60, 60);
        Host.send(image, MotionEvent.ACTION_UP, 60, 60);
        c = item.corners();
        // The midpoint of corners 0 and 2 (indices 0, 1 and 4, 5) is the sticker's centre.
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        // The handle goes a quarter turn round the middle, to half its distance.
        float x = cx - (c[5] - cy) / 2;
        // The handle's offset from the centre, (dx, dy), becomes (-dy / 2, dx / 2): for a 320 px
        // square the offset (160, 160) becomes (-80, 80), so the diagonal halves and each side
        // goes from 320 to 160, which the side-length assertion checks.
        float y = cy + (c[4] - cx) / 2;
        // One pixel inside corner 2 hits the scale-and-rotate handle.
        Host.send(image, MotionEvent.ACTION_DOWN, c[4] - 1, c[5] - 1);
        Host.send(image, MotionEvent.ACTION_MOVE, x, y);
        Host.send(image, MotionEvent.ACTION_UP, x, y);
        c = item.corners();
        assertEquals(x, c[4], 1);
        assertEquals(y, c[5], 1);
        // The centre must stay where it was, with a tolerance of 1 px.
        assertEquals(cx, (c[0] + c[4]) / 2, 1);
        assertEquals(160, Math.hypot(c[2] - c[0], c[3] - c[1]), 2);

        // A touch 40 px beyond the handle corner lies outside the item, so it is not consumed and
        // dispatchTouchEvent returns false, leaving the touch to whatever is below.
        assertFalse(item.dispatchTouchEvent(Host.touch(MotionEvent.ACTION_DOWN, c[4] + 40, c[5] + 40)));
    }

    @Test
    public void theTextScreensResultBecomesATextStickerThatTwoFingersTurnAndThatSnaps() throws Exception {
        // Add Text starts TextActivity for a result; the request intent is kept so that the result
        // can later be delivered for it.
        Host.click(editor, "Add Text");
        Intent request = Host.started(editor);
        TextActivity text = Host.launch(request);
        text.previewText.setText("Eid Mubarak");
        // Shows the colour panel so its list is laid out and can be tapped.
        Host.click(text, "Colour");
        // The lists take their items' view types as ids, so they are reached through their panels.
        RecyclerView colours = (RecyclerView) ((ViewGroup) text.colorPanel).getChildAt(0);
        // Taps the middle of the third colour cell, which the result is expected to carry as
        // #F44336.
        Host.tap(colours, colours.getChildAt(2));
        Host.click(text, "Background");
        RecyclerView backgrounds = (RecyclerView) text.backgroundPanel;
        // Taps the fourth background cell, index 3, which the result names as btxt3.
        Host.tap(backgrounds, backgrounds.getChildAt(3));
        Host.click(text, "Done");
        // The result carries the text, its colour as tColor, the background's drawable name, its
        // alpha of 150 out of 255 and the preview's width as wi.
        Intent result = shadowOf(text).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertEquals("Eid Mubarak", result.getStringExtra("text"));
        assertEquals(Color.parseColor("#F44336"), result.getIntExtra("tColor", 0));
        assertEquals("btxt3", result.getStringExtra("bgDrawable"));
        assertEquals(150, result.getIntExtra("bgAlpha", 0));
        assertEquals(text.previewText.getWidth(), result.getIntExtra("wi", 0));

        // receiveResult delivers the result to the editor's onActivityResult as a reply to the
        // same request.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result);
        Host.idle();
        TextStickerView sticker = Activity_EditRamadanDp.activeTextView;
        assertEquals(image, sticker.getParent());
        assertEquals("Eid Mubarak", sticker.textView.getText().toString());
        assertEquals(Color.parseColor("#F44336"), sticker.textView.getCurrentTextColor());
        assertEquals(R.drawable.btxt3, shadowOf(sticker.backgroundImage.getDrawable()).getCreatedFromResId());
        // The alpha of 150 on a 0 to 255 scale becomes a view alpha of 150 / 255, about 0.59.
        assertEquals(150 / 255f, sticker.backgroundImage.getAlpha(), 0.01);
        // The sticker takes the preview's width from wi, so the text wraps as it did in the
        // preview.
        assertEquals(result.getIntExtra("wi", 0), sticker.getWidth());

        // Two fingers 80 px apart turn round the sticker's middle, a few degrees at a time.
        float cx = sticker.getLeft() + sticker.getWidth() / 2f;
        // The centre is taken from the layout box, so any translation is not yet counted here.
        float cy = sticker.getTop() + sticker.getHeight() / 2f;
        Host.send(image, MotionEvent.ACTION_DOWN, cx - 40, cy);
        Host.send(image, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, cx - 40, cy, cx + 40, cy);
        float[] xy = {};
        // The angle goes 5, 10, … 85 in steps of 5 and then 87 in a step of 2; the next value, 89,
        // ends the loop, so the last move leaves the fingers 3 degrees short of a quarter turn.
        for (int degrees = 5; degrees <= 87; degrees += degrees < 85 ? 5 : 2) {
            double angle = Math.toRadians(degrees);
            float dx = (float) (40 * Math.cos(angle));
            float dy = (float) (40 * Math.sin(angle));
            // Both fingers stay 40 px from the centre, on opposite sides, at the given angle from
            // the horizontal.
            xy = new float[]{cx - dx, cy - dy, cx + dx, cy + dy};
            Host.send(image, MotionEvent.ACTION_MOVE, xy);
            if (degrees == 45) {
                // At 45 degrees the rotation follows the fingers to within 0.5, so no snapping
                // happens during the move.
                assertEquals(45, sticker.getRotation(), 0.5);
            }
        }
        assertEquals(87, sticker.getRotation(), 0.5);
        Host.send(image, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, xy);
        Host.send(image, MotionEvent.ACTION_UP, xy[0], xy[1]);
        // Once both fingers are up, the 87 degrees becomes exactly 90.
        assertEquals(90, sticker.getRotation(), 0);
        // Adding translationX shows that turning left the sticker's centre in place.
        assertEquals(cx, sticker.getLeft() + sticker.getTranslationX() + sticker.getWidth() / 2f, 0.5);

        View[] doubleTapped = new View[1];
        // Swaps in a callback that only records the sticker passed to onDoubleTap.
        sticker.callback = new TextStickerView.StickerTouchCallback() {
            public void onTouchDown(View view) { }

            public void onTouchUp(View view) { }

            public void onDoubleTap(TextStickerView view) {
                doubleTapped[0] = view;
            }
        };
        // Two taps on the centre with 100 ms of clock between them are expected to count as a
        // double tap.
        for (int tap = 0; tap < 2; tap++) {
            Host.send(image, MotionEvent.ACTION_DOWN, cx, cy);
            Host.send(image, MotionEvent.ACTION_UP, cx, cy);
            Host.run(100);
        }
        assertEquals(sticker, doubleTapped[0]);
    }

    @Test
    public void savingWritesTheImageAreaWithoutHandlesAndYesOpensTheCreations() throws Exception {
        EditableItem item = addSticker(0);
        // Save takes edit mode off first, so the sticker's handles are not drawn into the image.
        Host.click(editor, "Save");
        assertFalse(item.inEdit);
        // saveTask's get() waits for the background save to finish; idle then runs what it posted
        // to the main thread, such as the success dialog.
        editor.saveTask.get();
        Host.idle();
        File[] saved = new File(MediaStorage.getInstance(editor).getDirPath(StorageType.GALLERY)).listFiles();
        File file = saved[saved.length - 1];
        assertTrue(file.getName().matches("IMG_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The PNG has the container's size, so only the image area is written.
        assertEquals(image.getWidth(), png.getWidth());
        assertEquals(image.getHeight(), png.getHeight());
        // Its top-left corner shows the background, not the red delete handle.
        Bitmap background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.dp_1);
        // The pixel at (0, 0), where the delete handle sat while in edit mode, must equal dp_1's
        // own.
        assertEquals(background.getPixel(0, 0), png.getPixel(0, 0));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(Host.next(editor) instanceof Activity_Creations);
        // After the creations screen was launched, no further in-app activity was started.
        assertNull(Host.started(editor));

        // Where no file can be made, no success is shown.
        File gallery = new File(MediaStorage.getInstance(editor).getDirPath(StorageType.GALLERY));
        for (File each : gallery.listFiles()) {
            each.delete();
        }
        gallery.delete();
        gallery.createNewFile();
        Host.click(editor, "Save");
        editor.saveTask.get();
        Host.idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // On failure the toast shows and no AlertDialog is the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
