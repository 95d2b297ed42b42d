/*
 * Robolectric tests that walk the app from its launcher intent through the splash and the main
 * menu to the background grid and into the editor, using the shared Host helper to launch
 * activities, click views by their text and move the main looper's clock. Each test starts from
 * setUp and its own fresh launch. Time passes only when a test calls Host.run or Host.idle, so
 * where those calls sit among the assertions decides which state each assertion sees.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_Creations;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_EditRamadanDp;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_RamadanDps;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, main menu and the grid of backgrounds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The Robolectric application, set again before each test; used to build intents and to reach
     * the package manager and system services.
     */
    public Context app;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is launched, so that Picasso's singleton from an earlier
        // test is dropped and a provider exists for this test's application.
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    public Activity_Splash splash() throws Exception {
        // Uses the manifest's launcher intent instead of naming the class, so this also checks
        // that the splash is the launcher: with another launcher activity the assignment to
        // Activity_Splash would throw a ClassCastException.
        return Host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public MainActivity mainMenu() throws Exception {
        // Opens the menu directly, without waiting for the splash's timers.
        return Host.launch(new Intent(app, MainActivity.class));
    }

    @Test
    public void splashCyclesItsImagesThenOpensTheMainMenu() throws Exception {
        Activity_Splash splash = splash();
        // Host.run moves the clock in 100 ms steps, so 2000 ms is 20 steps; after the first 2000
        // ms the logo shows p2 and no in-app activity has started yet, and after 4000 ms in all it
        // shows p4 and the menu has been started.
        Host.run(2000);
        assertEquals(R.drawable.p2, shadowOf(splash.logoImage.getDrawable()).getCreatedFromResId());
        // Host.started skips intents that have no component, so null means no activity of the app
        // was started.
        assertNull(Host.started(splash));
        Host.run(2000);
        assertEquals(R.drawable.p4, shadowOf(splash.logoImage.getDrawable()).getCreatedFromResId());
        assertTrue(Host.next(splash) instanceof MainActivity);
    }

    @Test
    public void splashClosesOnBackAndOnADeniedPermission() throws Exception {
        Activity_Splash splash = splash();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());

        splash = splash();
        // The first permission is granted and the second denied, so one denial among the results
        // is enough to finish the splash.
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenuAsksForStorageAndPhonePermissions() throws Exception {
        MainActivity main = mainMenu();
        // Robolectric records the last permission request; assertArrayEquals also checks the order
        // of the two permissions.
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void startOpensTheGridAfterTheInterstitialAndATapOpensTheEditorOnThatBackground() throws Exception {
        MainActivity main = mainMenu();
        // Keeps the ad object so the identity check after the click can show that the field now
        // holds another object.
        Object shownAd = main.interstitialAd;
        Host.click(main, "Start");
        // The ad was shown and closed, and a new one is loading.
        assertTrue(main.interstitialAd != shownAd);
        Activity_RamadanDps grid = Host.next(main);
        RecyclerView list = grid.categoryList;
        // The grid is expected to hold 113 backgrounds in two columns.
        assertEquals(113, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Picasso decodes on its own threads; Host.run's short sleeps let those results reach the
        // main looper before the first cell's image is read.
        Host.run(500);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.img_AdapterItem)).getDrawable());

        // With the list unscrolled, child 3 is adapter position 3, which the editor is expected to
        // show as dp_4, so position n opens dp_(n+1).
        list.getChildAt(3).performClick();
        Activity_EditRamadanDp editor = Host.next(grid);
        assertEquals(R.drawable.dp_4, shadowOf(editor.editImage.getBackground()).getCreatedFromResId());
    }

    @Test
    public void myCreationsOpensTheGalleryDirectlyWhenNoAdIsReady() throws Exception {
        MainActivity main = mainMenu();
        // A null ad is how the test models no interstitial being ready.
        main.interstitialAd = null;
        Host.click(main, "My Creations");
        assertTrue(Host.next(main) instanceof Activity_Creations);
    }

    @Test
    public void moreAppsOpensTheStoreOrTheWebLinkOrSaysThereIsNoInternet() throws Exception {
        MainActivity main = mainMenu();
        // Robolectric does not, by default, check that anything resolves a started intent, so the
        // store link is recorded as it is.
        Host.click(main, "More Apps");
        assertEquals(Uri.parse(main.getString(R.string.allappslink)), shadowOf(main).getNextStartedActivity().getData());

        // No app takes the store link: the web link opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; only the web link gets a resolver here, so the store link
        // fails and the web link is expected to be started instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.allappsweblink)));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        Host.click(main, "More Apps");
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        // A null active network is the case in which the menu is expected to show the no-internet
        // toast and start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.click(main, "More Apps");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToCloseTheAppNoStaysAndYesCloses() throws Exception {
        MainActivity main = mainMenu();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Want to close app?", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // An AlertDialog's button click posts its dismiss to the main looper, so idle must run
        // before isShowing is checked.
        Host.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press shows a new dialog, whose positive button is expected to finish the
        // menu.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(main.isFinishing());
    }
}
