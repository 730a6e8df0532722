/*
 * Robolectric tests that drive each screen through real clicks and check the toasts, started
 * intents and files on disk. The helpers share one pattern: await polls a condition while draining
 * the main looper, toastAfterClick waits for a toast newer than the click, and choose answers a
 * browse request with a file. Billing is driven by adding purchases to the helper's inventory and
 * calling the listeners directly.
 */
package com.galnotor.superrar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.zip.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds, draining queued main-looper tasks
     * after each sleep so results posted back to the UI thread can run; on timeout it returns
     * quietly and the caller's assertion fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Counting toasts first keeps a toast from an earlier step from being taken as this click's
     * answer.
     */
    static String toastAfterClick(Activity activity, int id) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Feeds back RESULT_OK with return_string set to the file's path, the same extra
     * FileChooseActivity returns, which runs the screen's onActivityResult.
     */
    static void choose(Activity activity, int browseId, File file) {
        activity.findViewById(browseId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("return_string", file.getPath()));
    }

    /**
     * The flag is static, so it is reset before each launch; starting the activity the package's
     * launch intent names also checks that MainActivity is the launcher.
     */
    static MainActivity launch() throws Exception {
        MainActivity.mIsPremium = false;
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galnotor.superrar");
        return (MainActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * A fresh menu is needed each call because onCreateOptionsMenu only adds items: 1 means
     * unpaid, 0 premium.
     */
    static int menuSize(MainActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.size();
    }

    @Test
    public void mainButtonsOpenScreensAndExitCloses() throws Exception {
        MainActivity activity = launch();
        int[] ids = {R.id.button_compress, R.id.button_decompress, R.id.button_command, R.id.button_help};
        Class<?>[] screens = {CompressActivity.class, DecompressActivity.class, CommandActivity.class, HelpActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // getNextStartedActivity takes intents in start order, so each click's intent is
            // checked right after it.
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.button_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumNeedsAVerifiedPremiumPurchase() throws Exception {
        MainActivity activity = launch();
        assertFalse(MainActivity.mIsPremium);
        assertEquals(1, menuSize(activity));

        // Payload other does not match sent, so premium stays off; the second purchase replaces it
        // under the same SKU, and only its matching payload turns premium on and removes the menu
        // item.
        activity.payload = "sent";
        activity.mHelper.inventory.addPurchase(new Purchase("premium", 0, "other"));
        activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
        assertFalse(MainActivity.mIsPremium);
        activity.mHelper.inventory.addPurchase(new Purchase("premium", 0, "sent"));
        activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
        assertTrue(MainActivity.mIsPremium);
        assertEquals(0, menuSize(activity));
    }

    @Test
    public void purchaseFromMenu() throws Exception {
        MainActivity activity = launch();
        // The click starts launchPurchaseFlow, which here reports failure with no purchase; the
        // listener is then called directly, first with a forged payload and then with the one the
        // click stored.
        assertTrue(shadowOf(activity).clickMenuItem(0));
        assertFalse(MainActivity.mIsPremium);
        activity.mPurchaseFinishedListener.onPurchaseFinished(new IabResult(0, "ok"), new Purchase("premium", 0, "forged"));
        assertFalse(MainActivity.mIsPremium);
        activity.mPurchaseFinishedListener.onPurchaseFinished(new IabResult(0, "ok"), new Purchase("premium", 0, activity.payload));
        assertTrue(MainActivity.mIsPremium);
    }

    @Test
    public void adsAreCountedAndShownOnceTheCountReachesFour() throws Exception {
        MainActivity activity = launch();
        SharedPreferences prefs = activity.getSharedPreferences("ChessPlayer", 0);
        // The launch's own LoadAdsTask sets the count to 1; three calls raise it to 4, the next
        // one shows an ad and resets it to 0, and once premium a call leaves it untouched.
        await(() -> prefs.getInt("adscount", 0) > 0);
        assertEquals(1, prefs.getInt("adscount", 0));
        for (int i = 0; i < 3; i++)
            activity.loadinterads();
        assertEquals(4, prefs.getInt("adscount", 0));
        activity.loadinterads();
        assertEquals(0, prefs.getInt("adscount", 0));
        MainActivity.mIsPremium = true;
        activity.loadinterads();
        assertEquals(0, prefs.getInt("adscount", 0));
    }

    @Test
    public void compressPacksTickedFiles() throws Exception {
        File a = tmp.newFile("a.txt");
        tmp.newFile("b.txt");
        tmp.newFile("c.txt");
        Files.writeString(a.toPath(), "alpha");
        CompressActivity activity = Robolectric.setupActivity(CompressActivity.class);
        // This first click comes before any folder is chosen, so the empty-input toast is
        // expected.
        assertEquals("Tick files and type the archive name", toastAfterClick(activity, R.id.button_compress_run));

        choose(activity, R.id.button_compress_browse, a);
        ListView list = activity.findViewById(R.id.list_compress_files);
        // Sorted, rows 0 and 1 are a.txt and b.txt, so the archive must hold those two, a.txt with
        // its 5 bytes, and not c.txt.
        for (int i : new int[]{0, 1})
            ((CheckBox) activity.adapter.getView(i, null, list).findViewById(R.id.fcChooseFlag)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edit_compress_name)).setText("out.zip");
        File archive = new File(tmp.getRoot(), "out.zip");
        assertEquals("Done\nResult: " + archive, toastAfterClick(activity, R.id.button_compress_run));
        try (ZipFile zip = new ZipFile(archive)) {
            assertEquals(5, zip.getEntry("a.txt").getSize());
            assertNotNull(zip.getEntry("b.txt"));
            assertNull(zip.getEntry("c.txt"));
        }
    }

    @Test
    public void decompressExtractsAndOpensTheFolderOnlyAfterSuccess() throws Exception {
        // One entry in a subfolder checks that extraction creates dir under the proposed output
        // folder pack.
        File archive = tmp.newFile("pack.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("dir/x.txt"));
            zip.write("xyz".getBytes());
        }
        DecompressActivity activity = Robolectric.setupActivity(DecompressActivity.class);
        assertEquals("Choose an archive first", toastAfterClick(activity, R.id.button_decompress_run));

        choose(activity, R.id.button_decompress_browse, archive);
        File out = new File(tmp.getRoot(), "pack");
        assertEquals(out.getPath(), activity.<TextView>findViewById(R.id.edit_decompress_output).getText().toString());
        Button open = activity.findViewById(R.id.button_decompress_open);
        assertEquals("Done\nResult: " + out, toastAfterClick(activity, R.id.button_decompress_run));
        assertEquals("xyz", Files.readString(new File(out, "dir/x.txt").toPath()));
        // Open is expected visible only after a successful run and must start the chooser in the
        // output folder.
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(out.getPath(), started.getStringExtra("dir"));

        // gone.zip does not exist, so the engine fails with exit code 2, shown as Fatal error, and
        // Open must be hidden again.
        choose(activity, R.id.button_decompress_browse, new File(tmp.getRoot(), "gone.zip"));
        assertEquals("Fatal error", toastAfterClick(activity, R.id.button_decompress_run));
        assertEquals(View.INVISIBLE, open.getVisibility());
    }

    @Test
    public void chooserEntersFoldersAndReturnsFiles() throws Exception {
        File sub = tmp.newFolder("sub");
        File file = new File(sub, "f.txt");
        file.createNewFile();
        FileChooseActivity activity = Robolectric.buildActivity(FileChooseActivity.class,
                new Intent().putExtra("dir", tmp.getRoot().getPath())).setup().get();
        // Row 0 is the temp root's parent; row 1 is the folder sub, whose tap enters it, and in
        // sub row 1 is f.txt, whose tap must finish with its absolute path.
        assertEquals(tmp.getRoot().getParentFile(), activity.adapter.getItem(0));
        // The ListView is the content view itself, so it is the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 1, 1);
        assertEquals(sub, activity.currentDir);
        list.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals(file.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("return_string"));
    }

    @Test
    public void commandToastNamesTheExitCode() throws InterruptedException {
        CommandActivity activity = Robolectric.setupActivity(CommandActivity.class);
        assertEquals("Type a command first", toastAfterClick(activity, R.id.button_command_run));
        ((EditText) activity.findViewById(R.id.edit_command)).setText("7z q");
        // 7z q names no command the engine knows, so it answers exit code 7, which the toast must
        // call Command line error.
        assertEquals("Command line error", toastAfterClick(activity, R.id.button_command_run));
    }

    @Test
    public void helpShowsThePageAndBackCloses() {
        HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
        assertEquals("file:///android_asset/help.html", shadowOf(activity.wvHelp).getLastLoadedUrl());
        // The test expects Back on a freshly loaded page to close the screen.
        activity.findViewById(R.id.button_help_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adapterDrawsIconsSizesAndParentRow() throws Exception {
        // a.zip has 1536 bytes, expected as 1.50KB (1536/1024) with the zip icon; b.ZIP has
        // 1048576 bytes, expected as 1024.00KB with the unknown icon; the directory row, flagged
        // as parent, as .. and Parent folder.
        File dir = tmp.newFolder("d"), zip = new File(dir, "a.zip"), upper = new File(dir, "b.ZIP");
        Files.write(zip.toPath(), new byte[1536]);
        Files.write(upper.toPath(), new byte[1048576]);
        FileListAdapter adapter = new FileListAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(List.of(dir, zip, upper)), true, true);
        String[] texts = {"..", "Parent folder", "a.zip", "1.50KB", "b.ZIP", "1024.00KB"};
        int[] icons = {R.drawable.icon_folder, R.drawable.icon_zip, R.drawable.icon_unknown};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, null);
            assertEquals(texts[2 * i], ((TextView) row.findViewById(R.id.fcFileName)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.fcFileInfo)).getText().toString().endsWith(texts[2 * i + 1]));
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.fcFileIcon)).getDrawable()).getCreatedFromResId());
        }
        CheckBox box = adapter.getView(1, null, null).findViewById(R.id.fcChooseFlag);
        box.setChecked(true);
        // Reusing row 1's view for row 2 must clear the tick, so a recycled checkbox shows row 2's
        // own state.
        adapter.getView(2, (View) box.getParent(), null);
        assertFalse(box.isChecked());
    }
}
