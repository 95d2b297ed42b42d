/*
 * Editor in which text and sticker overlays are placed on a chosen background, with the result
 * saved as a PNG. onCreate sets the background from BackgroundAdapter's selected position and
 * fills a horizontal sticker strip. btAddText launches TextActivity with code 101, and
 * onActivityResult builds a TextStickerView from the returned extras and adds it to the image
 * container. btSave clears edit borders and runs SaveImageTask, which draws the container on the
 * main thread, writes the PNG in the background and then offers to open the creations. The
 * container and the active items are static, so they are shared by every instance of this
 * activity.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BackgroundAdapter;
import app.adapter.StickerAdapter;
import app.editor.listeners.ExternalStorage;
import app.editor.touch.TextInfo;
import app.editor.touch.TextStickerView;
import com.dpmaker.ramadan.mubarak.namedp.photo.helpers.SavedDialogNoListener;
import com.dpmaker.ramadan.mubarak.namedp.photo.helpers.SavedDialogYesListener;
import app.storage.EditableItem;
import app.storage.InterstitialAdActivity;
import app.storage.MediaStorage;
import app.storage.StorageType;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Activity_EditRamadanDp extends InterstitialAdActivity implements TextStickerView.StickerTouchCallback {
    public static  EditableItem activeItem;
    /**
     * The latest onCreate sets this static layout. New text stickers are added to it, and
     * SaveImageTask draws the same la_imgSave layout.
     */
    public static RelativeLayout imageContainer;
    /**
     * The text sticker added last; btAddText and btSave hide its border.
     */
    public static  TextStickerView activeTextView;
    public static ArrayList<View> views =new ArrayList<>();
    /**
     * Recorded by selectView when it is called with "gone".
     */
    public View selectedView;
    public SaveImageTask saveTask;
   public RecyclerView stickerList;
   public StickerAdapter stickerAdapter;
    public ImageView editImage;
    /**
     * The 23 sticker drawables, passed to StickerAdapter in this order for the horizontal strip.
     */
    public int[] stickerIds = {R.drawable.stk_1,R.drawable.stk_2,R.drawable.stk_3,R.drawable.stk_4,R.drawable
            .stk_5,R.drawable.stk_6,R.drawable.stk_7,R.drawable.stk_8,R.drawable.stk_9,R.drawable.stk_10,R.drawable
            .stk_11,R.drawable.stk_12,R.drawable.stk_13,R.drawable.stk_14,R.drawable.stk_15,R.drawable.stk_16,R
                    .drawable.stk_17,R.drawable.stk_18,R.drawable.stk_19,R.drawable.stk_20,R.drawable.stk_21,R
                            .drawable.stk_22,R.drawable.stk_23};


    /**
     * With "gone", the view is only remembered as selected. With any other string, if the
     * remembered view is a text sticker, borders are turned on for every child of the container.
     * The cast assumes each child is a TextStickerView; any exception ends the loop and is
     * ignored.
     */
    public void selectView(View view, String str) {
        if (str.equals("gone")) {
            if (view != this.selectedView) {

                selectedView=view;
            }
            return;
        }
        try
        {
            if (selectedView instanceof TextStickerView)
            {
                int childCount = imageContainer.getChildCount();
                for (int i = 0; i < childCount; i++)
                {
                    ((TextStickerView) imageContainer.getChildAt(i)).setBorderVisibility(true);
                }
            }
        }
        catch (Exception e)
        {
        }
    }
    @Override
    public void onTouchDown(View v) {

    }

    @Override
    public void onTouchUp(View v) {

    }

    @Override
    public void onDoubleTap(TextStickerView view) {

    }
    /**
     * Hides the sticker strip and clears edit state on the current items before TextActivity
     * opens; its result comes back with request code 101.
     */
    public void btAddText(View v) {
        stickerList.setVisibility(View.GONE);
        if (activeItem != null) {
            activeItem.setInEdit(false);
        }
        if (activeTextView != null) {
            activeTextView.setBorderVisibility(false);
        }
        startActivityForResult(new Intent(this, TextActivity.class), 101);


    }

    public void btSticker(View v)
    {

        if(stickerList.getVisibility() == View.VISIBLE)
        {
            stickerList.setVisibility(View.GONE);
        }
        else
            stickerList.setVisibility(View.VISIBLE);
    }

    /**
     * Borders and edit state are cleared first because onPreExecute draws the container as it
     * appears on screen, so visible borders would otherwise end up in the saved image.
     */
    public void btSave(View v) {
        if (activeItem != null) {
            activeItem.setInEdit(false);
        }
        if (activeTextView != null) {
            activeTextView.setBorderVisibility(false);
        }
       // A new task is created each time, because an AsyncTask instance can be executed only once.
       saveTask= new SaveImageTask();
        saveTask.execute();
    }

    public class SaveImageTask extends AsyncTask<Void, Void, String> {

        public Dialog progressDialog;
        public Bitmap bitmap;

        /**
         * Draws the image area here on the main thread, where its views are laid out; only the
         * file is written in the background.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog= new Dialog(Activity_EditRamadanDp.this,android.R.style.Theme_Translucent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_progress_dialog);
            progressDialog.show();
            RelativeLayout imageLayout = findViewById(R.id.la_imgSave);
            try {
                // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1080 layout needs about 4.7 MB.
                // On OutOfMemoryError it retries with RGB_565 at 2 bytes per pixel, which drops
                // transparency. A zero width or height, as before layout, makes createBitmap
                // throw.
                bitmap = Bitmap.createBitmap(imageLayout.getWidth(), imageLayout.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError unused) {
                bitmap = Bitmap.createBitmap(imageLayout.getWidth(), imageLayout.getHeight(), Bitmap.Config.RGB_565);
            }
            imageLayout.draw(new Canvas(bitmap));
        }

        /**
         * Gives the saved file's path, or null when it could not be written.
         */
        public String doInBackground(Void... params) {
            File file;
            try {
                // Asks MediaStorage for a file in gallery storage with the IMG_ prefix and the
                // .png suffix.
                file = MediaStorage.getInstance(Activity_EditRamadanDp.this).createFile(StorageType.GALLERY, "IMG_", ".png");
                boolean written;
                // The try-with-resources closes the stream before the result is checked, even if
                // compress or flush throws.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 has no effect. A failed write
                    // gives false, not an exception.
                    written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                // Only a successful compress yields the path; a false result falls through to the
                // null return.
                if (written) {
                    return file.getAbsolutePath();
                }
            } catch (FileNotFoundException e) {
                // Each caught failure is logged and also ends in the null return, which
                // onPostExecute reports as not saved.
                e.printStackTrace();
                Log.e("path", e.getMessage());
            }
            catch (IOException e2) {
                e2.printStackTrace();
                Log.e("path", e2.getMessage());
            }
            catch (Exception e5) {
                Log.e("path", e5.getMessage());
                e5.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress dialog closes on both outcomes, before the toast or the question
            // appears.
            progressDialog.dismiss();
            final Activity_EditRamadanDp activity = Activity_EditRamadanDp.this;
            if (result == null) {
                Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The dialog is not cancelable, so it closes only through Yes or No, each handled by a
            // listener that is given this activity.
            builder.setCancelable(false);
            builder.setTitle("Image Saved Successfully!");
            builder.setMessage("Do You Want To See Your Creations?");

            SavedDialogYesListener yesListener = new SavedDialogYesListener(activity);
            builder.setPositiveButton("Yes", yesListener);

            SavedDialogNoListener noListener = new SavedDialogNoListener(activity);
            builder.setNegativeButton("No", noListener);
            builder.create().show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the TextActivity launched by btAddText; each missing extra falls
        // back to the default given here.
        if (requestCode == 101) {
            if (data != null) {
                Bundle bundle = data.getExtras();


                TextInfo textInfo = new TextInfo();
                textInfo.posX =bundle.getInt("X", 0);
                textInfo.posY =bundle.getInt("Y", 0);

                File externalDir = ExternalStorage.externalDir;


                // The default size is 200 dp converted with the system display density, for
                // example 200 × 2.75 = 550 pixels; the cast drops any fraction.
                textInfo.width =bundle.getInt("wi", (int) (200 * Resources.getSystem().getDisplayMetrics().density));
                textInfo.height =bundle.getInt("he", (int) (200 * Resources.getSystem().getDisplayMetrics().density));


                textInfo.text =bundle.getString("text", "");
                textInfo.fontName =bundle.getString("fontName", "");
                textInfo.textColor =bundle.getInt("tColor", Color.parseColor("#4149b6"));
                textInfo.opacity =bundle.getInt("tAlpha", 100);
                textInfo.shadowColor =bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                textInfo.shadowRadius =bundle.getInt("shadowProg", 5);


                textInfo.bgColor =bundle.getInt("bgColor", 0);
                textInfo.bgDrawable =bundle.getString("bgDrawable", "0");
                textInfo.bgAlpha =bundle.getInt("bgAlpha", 255);

                textInfo.rotation =bundle.getFloat("rotation", 0.0f);


                // Each result adds a new sticker, which becomes the active one. It is added to the
                // container before its text info is applied, and its border is shown to mark it as
                // current.
                activeTextView = new TextStickerView(Activity_EditRamadanDp.this);


              Activity_EditRamadanDp.imageContainer.addView(activeTextView);
                activeTextView.setTextInfo(textInfo);
                activeTextView.callback = this;

                activeTextView.setBorderVisibility(true);
                return;
            }
            // A result with no data intent only shows a toast.
            Toast.makeText(this, "Null", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaaaa);

        this.editImage = (ImageView) findViewById(R.id.img_editDp);
        imageContainer = (RelativeLayout) findViewById(R.id.la_imgSave);
        stickerList =(RecyclerView)findViewById(R.id.recyclerView_Stickers) ;
        stickerList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter(this, stickerIds);
        stickerList.setAdapter(stickerAdapter);

        // The background comes from BackgroundAdapter's static selected position, which must be a
        // valid index into its resourceIds.
        editImage.setBackgroundResource(BackgroundAdapter.resourceIds[BackgroundAdapter.selectedPosition]);
    }
}
