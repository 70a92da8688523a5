/*
 * Drives the app through Robolectric from its real entry points. openGrid starts the launcher
 * activity named in the manifest and taps its button; openDetail taps a grid cell and starts the
 * intent that tap records. Every test therefore runs on the same intents the app sends itself.
 * Glide and Picasso deliver images on their own threads, so checks on images poll through waitFor.
 * Colours are compared by sampling pixels of the wallpaperN drawables, which assumes each drawable
 * is a distinct solid colour. The ad test resets AdLaunchHelper's private static fields by
 * reflection, so values set by earlier activity starts can't decide its outcome.
 */
package com.daltevel.basketball.wallpapers.hd.backgrounds.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevel.basketball.wallpapers.hd.backgrounds.other.AdLaunchHelper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.DexterActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import gallery.WallpaperData;
import res.StringRes;
import res.ViewIds;

/** What the app does, each started the way the app itself starts it: launcher, grid, detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherButtonOpensTheGrid() throws Exception {
        openGrid();
    }

    @Test
    public void gridShowsEveryWallpaperOnceInOrderWithBannerAndActionBar() throws Exception {
        MainActivity grid = openGrid();
        RecyclerView recyclerView = grid.findViewById(ViewIds.recycler_view);
        // The adapter and WallpaperData must agree, because positions sent to the detail screen
        // count into the shared list.
        assertEquals(375, recyclerView.getAdapter().getItemCount());
        assertEquals(375, WallpaperData.resourceIds.size());
        for (int i = 0; i < 375; i++) {
            // Names must run from wallpaper1 to wallpaper375 in that order, so position i shows
            // wallpaper(i+1): position 3 shows wallpaper4, which the later colour checks rely on.
            assertEquals("wallpaper" + (i + 1), app.getResources().getResourceEntryName((Integer) WallpaperData.resourceIds.get(i)));
        }
        assertEquals(2, ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        // The AdView stub keeps the last request it loaded in a private field, so a non-null
        // request shows the grid called loadAd.
        assertNotNull(ReflectionHelpers.getField(grid.findViewById(ViewIds.ad_view), "request"));
        assertNotNull(grid.getSupportActionBar());
        // Polls until Glide, which decodes off the main thread, has put wallpaper1's bitmap into
        // cell 0.
        waitFor(() -> colour(((ImageView) recyclerView.getChildAt(0)).getDrawable()) == colourOf(1));
    }

    @Test
    public void tappingACellOpensTheDetailScreenAtItsPosition() throws Exception {
        // The default of -1 makes a missing "id" extra fail instead of matching 3.
        assertEquals(3, openDetailIntent(3).getIntExtra("id", -1));
    }

    @Test
    public void detailPagesThroughTheWallpapersFromTheTappedOne() throws Exception {
        ImageDetailActivity detail = openDetail(3);
        assertEquals(3, detail.viewPager.getCurrentItem());
        assertEquals(375, detail.viewPager.getAdapter().getCount());
        // Page 3 shows wallpaper4, the same off-by-one as the grid's names.
        waitFor(() -> colour(shownImage(detail).getDrawable()) == colourOf(4));
        detail.viewPager.setCurrentItem(4);
        // currentPosition follows page changes, and shownImage indexes imageViews with it.
        assertEquals(4, detail.currentPosition);
        waitFor(() -> colour(shownImage(detail).getDrawable()) == colourOf(5));
        // By default ViewPager keeps only the current page and one page on each side attached, so
        // 3 of the 375 ImageViews are children.
        assertEquals(3, detail.viewPager.getChildCount());
    }

    @Test
    public void homeScreenItemSetsTheShownWallpaper() throws Exception {
        ImageDetailActivity detail = openDetail(1);
        waitFor(() -> colour(shownImage(detail).getDrawable()) == colourOf(2));
        detail.findViewById(ViewIds.set_wallpaper_layout).performClick();
        // The set button opens a cocosw bottom sheet; item 0 of its grid is the choice this test
        // clicks.
        GridView items = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        items.performItemClick(null, 0, items.getAdapter().getItemId(0));
        // Robolectric's WallpaperManager shadow records the bitmap set for FLAG_SYSTEM. sameAs
        // compares that bitmap's size and pixels with the bitmap on the shown page.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(wallpaper.sameAs(((BitmapDrawable) shownImage(detail).getDrawable()).getBitmap()));
        assertEquals("Wallpaper successfully set on Screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadOnAndroid10SavesAJpegThroughMediaStore() throws Exception {
        ImageDetailActivity detail = openDetail(2);
        // Granting ACCESS_MEDIA_LOCATION beforehand means no permission prompt is started, so the
        // click goes straight to the save.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Robolectric's fake MediaStore refuses the MIME type image/jpg, which devices take as an
        // image: the plain resolver records the insert instead.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        // The plain resolver gives the first insert id 1.
        shadowOf(detail.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        detail.findViewById(ViewIds.download_layout).performClick();
        // The save finishes asynchronously, so the test polls until bytes reach the registered
        // stream.
        waitFor(() -> saved.size() > 0);
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"));
        assertEquals("Pictures/NBA Wallpapers", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Page 2 holds wallpaper3; closeColours absorbs the loss from JPEG compression.
        assertTrue(closeColours(colourOf(3), decode(saved.toByteArray()).getPixel(0, 0)));
        assertEquals("Saved to Pictures/NBA Wallpapers", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadBelowAndroid10WritesTheJpegOnlyAfterTheGrant() throws Exception {
        ImageDetailActivity detail = openDetail(3);
        // PicassoProvider is set up under its package-prefixed authority before the click, because
        // the save path used below Android 10 goes through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        File folder = new File(Environment.getExternalStorageDirectory(), "NBA Wallpapers");
        int sdk = Build.VERSION.SDK_INT;
        // Pretends the device runs Android 9, so the app takes its older save path. SDK_INT is
        // static and would carry into later tests, which is why the finally block restores it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            detail.findViewById(ViewIds.download_layout).performClick();
            // Nothing may be written during 20 rounds (about 1 s of looper time), which shows the
            // save waits for the permission answer.
            assertFalse(within(20, () -> folder.exists()));
            // Below Android 10 the prompt asks for WRITE_EXTERNAL_STORAGE, and the test grants it.
            answerPrompt(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Exactly one file must appear, so a save that runs twice also fails.
            waitFor(() -> folder.list() != null && folder.list().length == 1);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        File saved = folder.listFiles()[0];
        assertTrue(saved.getName().endsWith(".jpg"));
        // Page 3 holds wallpaper4.
        assertTrue(closeColours(colourOf(4), decode(Files.readAllBytes(saved.toPath())).getPixel(0, 0)));
        assertEquals("Wallpaper saved to " + saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedDownloadOffersThisAppsSettingsPage() throws Exception {
        ImageDetailActivity detail = openDetail(0);
        detail.findViewById(ViewIds.download_layout).performClick();
        answerPrompt(Manifest.permission.ACCESS_MEDIA_LOCATION, PackageManager.PERMISSION_DENIED);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Drops the starts recorded earlier, so the next start read is the one made by the
        // dialog's button.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog dismisses itself through a posted message after a button click; idling runs
        // that message.
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backFromDetailReturnsToTheShownWallpaperTwiceThenGoesThroughTheAd() throws Exception {
        ImageDetailActivity detail = openDetail(0);
        // Page 300 lies far from the top of the grid, so returning to it forces the grid to
        // scroll.
        detail.viewPager.setCurrentItem(300);
        Intent[] back = new Intent[5];
        for (int press = 1; press <= 4; press++) {
            detail.onBackPressed();
            back[press] = nextStarted(detail, MainActivity.class);
            // Presses 1, 2 and 4 carry the page as the int extra "val". Press 3 carries no "val",
            // so the default -1 shows. Every press must set both NEW_TASK and CLEAR_TASK.
            assertEquals(press == 3 ? -1 : 300, back[press].getIntExtra("val", -1));
            int clears = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(clears, back[press].getFlags() & clears);
        }
        // The grid built from the first back intent must scroll so that position 300 is among the
        // visible cells.
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, back[1]).setup().get();
        GridLayoutManager layout = (GridLayoutManager) ((RecyclerView) grid.findViewById(ViewIds.recycler_view)).getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() <= 300 && 300 <= layout.findLastVisibleItemPosition());
    }

    @Test
    public void drawerItemsRateShareAndPrivacyAndCloseTheDrawer() throws Exception {
        MainActivity grid = openGrid();
        DrawerLayout drawer = grid.findViewById(ViewIds.drawer_layout);
        NavigationView nav = grid.findViewById(ViewIds.nav_view);
        String store = "store/apps/details?id=" + app.getPackageName();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/" + store));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        // With checkActivities on, a start fails for any intent that no activity resolves.
        // Registering only the web intent at first shows the rate item uses the web page when that
        // is all that resolves, and the market link once the market link resolves too.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        openDrawer(grid);
        nav.getMenu().performIdentifierAction(ViewIds.nav_rate, 0);
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
        // settle runs the drawer's closing animation to its end before the test checks it is
        // closed.
        settle(grid);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        nav.getMenu().performIdentifierAction(ViewIds.nav_rate, 0);
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());
        // Turned off again, so the privacy and share intents start without any registered
        // handlers.
        shadowOf(app).checkActivities(false);
        nav.getMenu().performIdentifierAction(ViewIds.nav_privacy, 0);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertTrue(privacy.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https", privacy.getData().getScheme());
        nav.getMenu().performIdentifierAction(ViewIds.nav_share, 0);
        // The share intent is wrapped in a chooser; the intent the app built is the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(StringRes.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/" + store));
    }

    @Test
    public void backOnTheGridClosesAnOpenDrawerElseGoesToTheLauncher() throws Exception {
        MainActivity grid = openGrid();
        openDrawer(grid);
        grid.onBackPressed();
        settle(grid);
        assertFalse(((DrawerLayout) grid.findViewById(ViewIds.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertFalse(grid.isFinishing());
        assertNull(shadowOf(grid).getNextStartedActivity());
        grid.onBackPressed();
        // The second press has no drawer to close, so it starts the launcher screen with
        // CLEAR_TASK and finishes the grid.
        assertTrue((nextStarted(grid, BeginningActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void interstitialLoadsWithTheDetailShowsEveryThirdTimeAndBeforeTheNextScreen() throws Exception {
        // The field is cleared first, so the non-null check below proves that opening the detail
        // screen loads an ad; the stub's load fills the field at once.
        ReflectionHelpers.setStaticField(AdLaunchHelper.class, "interstitialAd", null);
        ImageDetailActivity detail = openDetail(0);
        assertNotNull(ReflectionHelpers.getStaticField(AdLaunchHelper.class, "interstitialAd"));
        // The counter is reset so that this test's first three calls line up with the every-third
        // rule.
        ReflectionHelpers.setStaticField(AdLaunchHelper.class, "counter", 0);
        HeldAd ad = holdAd();
        AdLaunchHelper.showAdAfterCounter(detail);
        AdLaunchHelper.showAdAfterCounter(detail);
        assertEquals(0, ad.shows);
        AdLaunchHelper.showAdAfterCounter(detail);
        assertEquals(1, ad.shows);
        ad.closed.onAdDismissedFullScreenContent();
        // Closing the third-call ad starts a new load, so the field now holds a fresh stub ad
        // rather than the one shown.
        assertNotSame(ad, ReflectionHelpers.getStaticField(AdLaunchHelper.class, "interstitialAd"));

        HeldAd next = holdAd();
        AdLaunchHelper.showAdOrStartActivity(detail, MainActivity.class);
        assertEquals(1, next.shows);
        // While the held ad is on screen, nothing is started; the start runs only on dismissal.
        assertNull(shadowOf(detail).getNextStartedActivity());
        next.closed.onAdDismissedFullScreenContent();
        nextStarted(detail, MainActivity.class);
        // No load follows showAdOrStartActivity, so the field is empty and this call starts the
        // screen directly.
        AdLaunchHelper.showAdOrStartActivity(detail, MainActivity.class);
        nextStarted(detail, MainActivity.class);
    }

    /** An interstitial that stays on screen until the test closes it. */
    static class HeldAd extends InterstitialAd {
        int shows;
        FullScreenContentCallback closed;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            closed = callback;
        }

        @Override
        public void show(Activity activity) {
            shows++;
        }
    }

    /**
     * Puts a fresh HeldAd straight into AdLaunchHelper's private static field, without going
     * through load.
     */
    private static HeldAd holdAd() {
        HeldAd ad = new HeldAd();
        ReflectionHelpers.setStaticField(AdLaunchHelper.class, "interstitialAd", ad);
        return ad;
    }

    /**
     * Robolectric only records activity starts, so each screen along the way is built from the
     * intent the previous screen recorded.
     */
    private MainActivity openGrid() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        start.findViewById(ViewIds.start_button).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(start, MainActivity.class)).setup().get();
    }

    /**
     * Idling lets the RecyclerView lay out its cells. findViewHolderForAdapterPosition returns
     * null for a cell that hasn't been laid out, so position must be among the first visible ones.
     */
    private Intent openDetailIntent(int position) throws Exception {
        MainActivity grid = openGrid();
        RecyclerView recyclerView = grid.findViewById(ViewIds.recycler_view);
        shadowOf(getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(grid, ImageDetailActivity.class);
    }

    private ImageDetailActivity openDetail(int position) throws Exception {
        return Robolectric.buildActivity(ImageDetailActivity.class, openDetailIntent(position)).setup().get();
    }

    /**
     * Takes the oldest recorded start and fails unless it targets expected. If nothing was started
     * the intent is null, and the test stops with a NullPointerException instead of an assertion
     * failure.
     */
    private static Intent nextStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ImageView shownImage(ImageDetailActivity detail) {
        return (ImageView) detail.imageViews.get(detail.currentPosition);
    }

    private int colourOf(int wallpaper) {
        // Samples the corner of the decoded resource; for example, colourOf(4) is wallpaper4's
        // pixel at (0,0). For a solid colour this equals the centre pixel that colour() reads.
        int id = app.getResources().getIdentifier("wallpaper" + wallpaper, "drawable", app.getPackageName());
        return BitmapFactory.decodeResource(app.getResources(), id).getPixel(0, 0);
    }

    private static Bitmap decode(byte[] jpeg) {
        // A JPEG starts with the bytes FF D8, so any other format fails here, before decoding.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** JPEG keeps a solid colour to within a few steps a channel. */
    private static boolean closeColours(int a, int b) {
        // For example, red 200 against 203 passes and 200 against 205 fails; alpha is not
        // compared.
        return Math.abs(Color.red(a) - Color.red(b)) <= 4 && Math.abs(Color.green(a) - Color.green(b)) <= 4
                && Math.abs(Color.blue(a) - Color.blue(b)) <= 4;
    }

    private static int colour(Object drawable) {
        // Gives 0 for null or any drawable that is not a bitmap, so waiting for a real colour
        // keeps polling until the bitmap is set.
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void openDrawer(MainActivity grid) {
        Toolbar toolbar = grid.findViewById(ViewIds.toolbar);
        // The drawer toggle is an ImageButton child of the toolbar without its own id, so every
        // ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(grid);
        assertTrue(((DrawerLayout) grid.findViewById(ViewIds.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's animation to its end: it moves only while the window is drawn. */
    private static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Twenty rounds of 50 ms give the animation one second of looper time, and the draw after
        // each round moves it forward.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Answers the permission prompt that Dexter has started, as the person would. */
    private void answerPrompt(String permission, int answer) {
        // Dexter's prompt activity is only recorded as started, so it is built from that intent,
        // which must be the next recorded start, and is then given the answer directly.
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        prompt.onRequestPermissionsResult(42, new String[]{permission}, new int[]{answer});
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Two hundred rounds allow up to 10 s of looper time and at least 2 s of real time before
        // the test fails.
        assertTrue(within(200, condition));
    }

    /** Glide and Picasso finish on their own threads only while the main looper's clock moves. */
    private static boolean within(int rounds, BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper clock 50 ms so posted callbacks run, then sleeps 10 ms of
        // real time so worker threads can post more. The condition is checked once more after the
        // last round.
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
