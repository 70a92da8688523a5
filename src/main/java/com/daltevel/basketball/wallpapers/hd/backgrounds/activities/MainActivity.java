/*
 * Shows a screen of 375 bundled drawable wallpapers in a two-column scrolling grid, with a
 * navigation drawer, a toolbar and a banner ad. onCreate inflates the layout, starts the ad and
 * builds the list of resource ids. It then wires the toolbar, drawer toggle and navigation
 * listener, hands the list to WallpaperAdapter and scrolls to a position passed in the launching
 * intent. Drawer items open the store listing, a privacy page or a share chooser, and each
 * selection closes the drawer. Back closes an open drawer first; otherwise it returns to
 * BeginningActivity and finishes this activity with the others of its affinity below it. The
 * banner view found in onCreate is released in onDestroy.
 */
package com.daltevel.basketball.wallpapers.hd.backgrounds.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Objects;

import res.DrawableRes;
import res.LayoutRes;
import res.MenuRes;
import res.StringRes;
import res.ViewIds;

import adapters.WallpaperAdapter;

import com.google.android.gms.ads.AdRequest;

/**
 * The activity is its own drawer listener: onCreate registers it with the NavigationView, so every
 * drawer tap arrives in onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
        /**
         * Adapter index that the grid scrolls to at the end of onCreate. It stays 0 when the
         * launching intent carries no extras, so the grid then opens at the first wallpaper.
         */
        int startPosition = 0;

        /**
         * Set to this activity in onCreate before the navigation listener is registered, so the
         * share branch can read the label, package name and startActivity through it.
         */
        Context activity;
        /**
         * Raw list of boxed drawable resource ids. The list order is the grid order, so position i
         * in the adapter shows the i-th id added in onCreate.
         */
        ArrayList wallpaperIds;
    /**
     * Assigned only in loadAd and read again in onDestroy to release the banner.
     */
    private AdView adView;
    /**
     * Looks up the banner view in the inflated layout and starts one ad load. It has to run after
     * setContentView, because findViewById returns null before the layout exists.
     */
    public void loadAd()
    {
        adView = findViewById(ViewIds.ad_view);
        // A request built with no options, so the Mobile Ads SDK applies its defaults to targeting
        // and content.
        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous; this call returns at once and the banner fills in when the SDK
        // delivers an ad.
        adView.loadAd(request);


    }
    /**
     * Branches on the tapped item's id; ids that match no branch start nothing but still close the
     * drawer. Returning true tells the NavigationView the tap was handled, so it shows that item
     * as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Compared against the ViewIds constants below, which must match the ids in the drawer
        // menu resource for any branch to run.
        int id = menuItem.getItemId();
        if (id == ViewIds.nav_rate) {
            // The market: scheme is handled by an installed store app, and the package name of
            // this app picks the listing to open.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // When no activity can handle the market: URI, startActivity throws
            // ActivityNotFoundException and the catch below takes over.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Fallback for devices without a store app: the same listing opened by the store's
                // web address, which a browser can handle.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == ViewIds.nav_privacy) {
            // A plain VIEW intent on a web address; the BROWSABLE category limits matching to
            // activities that accept links from a browser.
            Intent intent = new Intent();
            intent
                    .setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.parse("https://app-developer.example/2021/09/privacy-policy.html"));
            startActivity(intent);
        } else if (id == ViewIds.nav_share) {

            // labelRes is the string resource id of the application label in the manifest; the
            // subject line below is built from it.
            int stringId = activity.getApplicationInfo().labelRes;
            String appPackageName = activity.getPackageName();
            // ACTION_SEND with a text/plain type lets any app that accepts shared text receive the
            // subject and body.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The subject is the app's own display name, so the text stays right if the label
            // string is translated or renamed.
            String subject = activity.getString(stringId);
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            // The body points at the store's web page rather than the market: scheme, so receivers
            // without a store app can still open the link.
            String body = "https://play.google.com/store/apps/details?id=" + appPackageName;
            // The extra text is the fixed prefix, one extra space and then the link. With a
            // package p the text reads "Install this cool application:  " followed by the web
            // address of p.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    "Install this cool application: " + " " + body);
            // createChooser makes the system show its app picker every time, with "Share link:" as
            // the title, instead of reusing a default app.
            activity.startActivity(Intent.createChooser(sharingIntent, "Share link:"));

        }
        // Runs after every branch, so the drawer closes after any item is tapped, even one not
        // handled above.
        final DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back has two levels: the first press closes an open drawer, and a later press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        // GravityCompat.START is the leading edge, left in left-to-right layouts and right in
        // right-to-left ones, the same edge the drawer is closed on elsewhere in this class.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With the drawer closed, back goes to BeginningActivity instead of whatever the back
            // stack holds.
            final Intent intent = new Intent(this, BeginningActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity, so back from BeginningActivity does not lead back here.
            finishAffinity();
            super.onBackPressed();
        }
    }

    /**
     * The order of steps matters: the layout must be set before any findViewById call, and the
     * extra must be read before the final scroll uses startPosition.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds the drawer, toolbar, grid and banner; every view lookup
        // below depends on it.
        setContentView(LayoutRes.activity_main);
        // Stored here, before the navigation listener is set further down, so the share branch
        // never sees a null field.
        activity = MainActivity.this;
        // Called right after setContentView because loadAd looks up the banner view by id.
        loadAd();
        try {
            // With no extras at all, requireNonNull throws and the catch keeps startPosition at 0.
            // When extras exist but lack "val", getInt returns 0 too. With "val" set to 10, the
            // grid opens with the 11th wallpaper in view, in row 5 (10 / 2) and the left column
            // (10 % 2 = 0) when rows and columns count from 0.
            startPosition = Objects.requireNonNull(getIntent().getExtras()).getInt("val");
        } catch (Exception ignore) {
        }
        // The grid is only looked up here; it gets its adapter and layout manager after the
        // toolbar and drawer are set up.
        RecyclerView recyclerView = findViewById(ViewIds.recycler_view);
        // A fresh list on every onCreate, so a recreated activity does not add the same ids twice.
        wallpaperIds = new ArrayList();
        // Entries are added in number order, wallpaper1 through wallpaper375, so adapter position
        // n holds wallpaper(n + 1).
        wallpaperIds.add(DrawableRes.wallpaper1);
        wallpaperIds.add(DrawableRes.wallpaper2);
        wallpaperIds.add(DrawableRes.wallpaper3);
        wallpaperIds.add(DrawableRes.wallpaper4);
        wallpaperIds.add(DrawableRes.wallpaper5);
        wallpaperIds.add(DrawableRes.wallpaper6);
        wallpaperIds.add(DrawableRes.wallpaper7);
        wallpaperIds.add(DrawableRes.wallpaper8);
        wallpaperIds.add(DrawableRes.wallpaper9);
        wallpaperIds.add(DrawableRes.wallpaper10);

        wallpaperIds.add(DrawableRes.wallpaper11);
        wallpaperIds.add(DrawableRes.wallpaper12);
        wallpaperIds.add(DrawableRes.wallpaper13);
        wallpaperIds.add(DrawableRes.wallpaper14);
        wallpaperIds.add(DrawableRes.wallpaper15);
        wallpaperIds.add(DrawableRes.wallpaper16);
        wallpaperIds.add(DrawableRes.wallpaper17);
        wallpaperIds.add(DrawableRes.wallpaper18);
        wallpaperIds.add(DrawableRes.wallpaper19);
        wallpaperIds.add(DrawableRes.wallpaper20);
        wallpaperIds.add(DrawableRes.wallpaper21);
        wallpaperIds.add(DrawableRes.wallpaper22);
        wallpaperIds.add(DrawableRes.wallpaper23);
        wallpaperIds.add(DrawableRes.wallpaper24);
        wallpaperIds.add(DrawableRes.wallpaper25);
        wallpaperIds.add(DrawableRes.wallpaper26);
        wallpaperIds.add(DrawableRes.wallpaper27);
        wallpaperIds.add(DrawableRes.wallpaper28);
        wallpaperIds.add(DrawableRes.wallpaper29);
        wallpaperIds.add(DrawableRes.wallpaper30);
        wallpaperIds.add(DrawableRes.wallpaper31);
        wallpaperIds.add(DrawableRes.wallpaper32);
        wallpaperIds.add(DrawableRes.wallpaper33);
        wallpaperIds.add(DrawableRes.wallpaper34);
        wallpaperIds.add(DrawableRes.wallpaper35);
        wallpaperIds.add(DrawableRes.wallpaper36);
        wallpaperIds.add(DrawableRes.wallpaper37);
        wallpaperIds.add(DrawableRes.wallpaper38);
        wallpaperIds.add(DrawableRes.wallpaper39);
        wallpaperIds.add(DrawableRes.wallpaper40);
        wallpaperIds.add(DrawableRes.wallpaper41);
        wallpaperIds.add(DrawableRes.wallpaper42);
        wallpaperIds.add(DrawableRes.wallpaper43);
        wallpaperIds.add(DrawableRes.wallpaper44);
        wallpaperIds.add(DrawableRes.wallpaper45);
        wallpaperIds.add(DrawableRes.wallpaper46);
        wallpaperIds.add(DrawableRes.wallpaper47);
        wallpaperIds.add(DrawableRes.wallpaper48);
        wallpaperIds.add(DrawableRes.wallpaper49);
        wallpaperIds.add(DrawableRes.wallpaper50);
        wallpaperIds.add(DrawableRes.wallpaper51);
        wallpaperIds.add(DrawableRes.wallpaper52);
        wallpaperIds.add(DrawableRes.wallpaper53);
        wallpaperIds.add(DrawableRes.wallpaper54);
        wallpaperIds.add(DrawableRes.wallpaper55);
        wallpaperIds.add(DrawableRes.wallpaper56);
        wallpaperIds.add(DrawableRes.wallpaper57);
        wallpaperIds.add(DrawableRes.wallpaper58);
        wallpaperIds.add(DrawableRes.wallpaper59);
        wallpaperIds.add(DrawableRes.wallpaper60);
        wallpaperIds.add(DrawableRes.wallpaper61);
        wallpaperIds.add(DrawableRes.wallpaper62);
        wallpaperIds.add(DrawableRes.wallpaper63);
        wallpaperIds.add(DrawableRes.wallpaper64);
        wallpaperIds.add(DrawableRes.wallpaper65);
        wallpaperIds.add(DrawableRes.wallpaper66);
        wallpaperIds.add(DrawableRes.wallpaper67);
        wallpaperIds.add(DrawableRes.wallpaper68);
        wallpaperIds.add(DrawableRes.wallpaper69);
        wallpaperIds.add(DrawableRes.wallpaper70);
        wallpaperIds.add(DrawableRes.wallpaper71);
        wallpaperIds.add(DrawableRes.wallpaper72);
        wallpaperIds.add(DrawableRes.wallpaper73);
        wallpaperIds.add(DrawableRes.wallpaper74);
        wallpaperIds.add(DrawableRes.wallpaper75);
        wallpaperIds.add(DrawableRes.wallpaper76);
        wallpaperIds.add(DrawableRes.wallpaper77);
        wallpaperIds.add(DrawableRes.wallpaper78);
        wallpaperIds.add(DrawableRes.wallpaper79);
        wallpaperIds.add(DrawableRes.wallpaper80);
        wallpaperIds.add(DrawableRes.wallpaper81);
        wallpaperIds.add(DrawableRes.wallpaper82);
        wallpaperIds.add(DrawableRes.wallpaper83);
        wallpaperIds.add(DrawableRes.wallpaper84);
        wallpaperIds.add(DrawableRes.wallpaper85);
        wallpaperIds.add(DrawableRes.wallpaper86);
        wallpaperIds.add(DrawableRes.wallpaper87);
        wallpaperIds.add(DrawableRes.wallpaper88);
        wallpaperIds.add(DrawableRes.wallpaper89);
        wallpaperIds.add(DrawableRes.wallpaper90);
        wallpaperIds.add(DrawableRes.wallpaper91);
        wallpaperIds.add(DrawableRes.wallpaper92);
        wallpaperIds.add(DrawableRes.wallpaper93);
        wallpaperIds.add(DrawableRes.wallpaper94);
        wallpaperIds.add(DrawableRes.wallpaper95);
        wallpaperIds.add(DrawableRes.wallpaper96);
        wallpaperIds.add(DrawableRes.wallpaper97);
        wallpaperIds.add(DrawableRes.wallpaper98);
        wallpaperIds.add(DrawableRes.wallpaper99);
        wallpaperIds.add(DrawableRes.wallpaper100);
        wallpaperIds.add(DrawableRes.wallpaper101);
        wallpaperIds.add(DrawableRes.wallpaper102);
        wallpaperIds.add(DrawableRes.wallpaper103);
        wallpaperIds.add(DrawableRes.wallpaper104);
        wallpaperIds.add(DrawableRes.wallpaper105);
        wallpaperIds.add(DrawableRes.wallpaper106);
        wallpaperIds.add(DrawableRes.wallpaper107);
        wallpaperIds.add(DrawableRes.wallpaper108);
        wallpaperIds.add(DrawableRes.wallpaper109);
        wallpaperIds.add(DrawableRes.wallpaper110);
        wallpaperIds.add(DrawableRes.wallpaper111);
        wallpaperIds.add(DrawableRes.wallpaper112);
        wallpaperIds.add(DrawableRes.wallpaper113);
        wallpaperIds.add(DrawableRes.wallpaper114);
        wallpaperIds.add(DrawableRes.wallpaper115);
        wallpaperIds.add(DrawableRes.wallpaper116);
        wallpaperIds.add(DrawableRes.wallpaper117);
        wallpaperIds.add(DrawableRes.wallpaper118);
        wallpaperIds.add(DrawableRes.wallpaper119);
        wallpaperIds.add(DrawableRes.wallpaper120);
        wallpaperIds.add(DrawableRes.wallpaper121);
        wallpaperIds.add(DrawableRes.wallpaper122);
        wallpaperIds.add(DrawableRes.wallpaper123);
        wallpaperIds.add(DrawableRes.wallpaper124);
        wallpaperIds.add(DrawableRes.wallpaper125);
        wallpaperIds.add(DrawableRes.wallpaper126);
        wallpaperIds.add(DrawableRes.wallpaper127);
        wallpaperIds.add(DrawableRes.wallpaper128);
        wallpaperIds.add(DrawableRes.wallpaper129);
        wallpaperIds.add(DrawableRes.wallpaper130);
        wallpaperIds.add(DrawableRes.wallpaper131);
        wallpaperIds.add(DrawableRes.wallpaper132);
        wallpaperIds.add(DrawableRes.wallpaper133);
        wallpaperIds.add(DrawableRes.wallpaper134);
        wallpaperIds.add(DrawableRes.wallpaper135);
        wallpaperIds.add(DrawableRes.wallpaper136);
        wallpaperIds.add(DrawableRes.wallpaper137);
        wallpaperIds.add(DrawableRes.wallpaper138);
        wallpaperIds.add(DrawableRes.wallpaper139);
        wallpaperIds.add(DrawableRes.wallpaper140);
        wallpaperIds.add(DrawableRes.wallpaper141);
        wallpaperIds.add(DrawableRes.wallpaper142);
        wallpaperIds.add(DrawableRes.wallpaper143);
        wallpaperIds.add(DrawableRes.wallpaper144);
        wallpaperIds.add(DrawableRes.wallpaper145);
        wallpaperIds.add(DrawableRes.wallpaper146);
        wallpaperIds.add(DrawableRes.wallpaper147);
        wallpaperIds.add(DrawableRes.wallpaper148);
        wallpaperIds.add(DrawableRes.wallpaper149);
        wallpaperIds.add(DrawableRes.wallpaper150);
        wallpaperIds.add(DrawableRes.wallpaper151);
        wallpaperIds.add(DrawableRes.wallpaper152);
        wallpaperIds.add(DrawableRes.wallpaper153);
        wallpaperIds.add(DrawableRes.wallpaper154);
        wallpaperIds.add(DrawableRes.wallpaper155);
        wallpaperIds.add(DrawableRes.wallpaper156);
        wallpaperIds.add(DrawableRes.wallpaper157);
        wallpaperIds.add(DrawableRes.wallpaper158);
        wallpaperIds.add(DrawableRes.wallpaper159);
        wallpaperIds.add(DrawableRes.wallpaper160);
        wallpaperIds.add(DrawableRes.wallpaper161);
        wallpaperIds.add(DrawableRes.wallpaper162);
        wallpaperIds.add(DrawableRes.wallpaper163);
        wallpaperIds.add(DrawableRes.wallpaper164);
        wallpaperIds.add(DrawableRes.wallpaper165);
        wallpaperIds.add(DrawableRes.wallpaper166);
        wallpaperIds.add(DrawableRes.wallpaper167);
        wallpaperIds.add(DrawableRes.wallpaper168);
        wallpaperIds.add(DrawableRes.wallpaper169);
        wallpaperIds.add(DrawableRes.wallpaper170);
        wallpaperIds.add(DrawableRes.wallpaper171);
        wallpaperIds.add(DrawableRes.wallpaper172);
        wallpaperIds.add(DrawableRes.wallpaper173);
        wallpaperIds.add(DrawableRes.wallpaper174);
        wallpaperIds.add(DrawableRes.wallpaper175);
        wallpaperIds.add(DrawableRes.wallpaper176);
        wallpaperIds.add(DrawableRes.wallpaper177);
        wallpaperIds.add(DrawableRes.wallpaper178);
        wallpaperIds.add(DrawableRes.wallpaper179);
        wallpaperIds.add(DrawableRes.wallpaper180);
        wallpaperIds.add(DrawableRes.wallpaper181);
        wallpaperIds.add(DrawableRes.wallpaper182);
        wallpaperIds.add(DrawableRes.wallpaper183);
        wallpaperIds.add(DrawableRes.wallpaper184);
        wallpaperIds.add(DrawableRes.wallpaper185);
        wallpaperIds.add(DrawableRes.wallpaper186);
        wallpaperIds.add(DrawableRes.wallpaper187);
        wallpaperIds.add(DrawableRes.wallpaper188);
        wallpaperIds.add(DrawableRes.wallpaper189);
        wallpaperIds.add(DrawableRes.wallpaper190);
        wallpaperIds.add(DrawableRes.wallpaper191);
        wallpaperIds.add(DrawableRes.wallpaper192);
        wallpaperIds.add(DrawableRes.wallpaper193);
        wallpaperIds.add(DrawableRes.wallpaper194);
        wallpaperIds.add(DrawableRes.wallpaper195);
        wallpaperIds.add(DrawableRes.wallpaper196);
        wallpaperIds.add(DrawableRes.wallpaper197);
        wallpaperIds.add(DrawableRes.wallpaper198);
        wallpaperIds.add(DrawableRes.wallpaper199);
        wallpaperIds.add(DrawableRes.wallpaper200);
        wallpaperIds.add(DrawableRes.wallpaper201);
        wallpaperIds.add(DrawableRes.wallpaper202);
        wallpaperIds.add(DrawableRes.wallpaper203);
        wallpaperIds.add(DrawableRes.wallpaper204);
        wallpaperIds.add(DrawableRes.wallpaper205);
        wallpaperIds.add(DrawableRes.wallpaper206);
        wallpaperIds.add(DrawableRes.wallpaper207);
        wallpaperIds.add(DrawableRes.wallpaper208);
        wallpaperIds.add(DrawableRes.wallpaper209);
        wallpaperIds.add(DrawableRes.wallpaper210);
        wallpaperIds.add(DrawableRes.wallpaper211);
        wallpaperIds.add(DrawableRes.wallpaper212);
        wallpaperIds.add(DrawableRes.wallpaper213);
        wallpaperIds.add(DrawableRes.wallpaper214);
        wallpaperIds.add(DrawableRes.wallpaper215);
        wallpaperIds.add(DrawableRes.wallpaper216);
        wallpaperIds.add(DrawableRes.wallpaper217);
        wallpaperIds.add(DrawableRes.wallpaper218);
        wallpaperIds.add(DrawableRes.wallpaper219);
        wallpaperIds.add(DrawableRes.wallpaper220);
        wallpaperIds.add(DrawableRes.wallpaper221);
        wallpaperIds.add(DrawableRes.wallpaper222);
        wallpaperIds.add(DrawableRes.wallpaper223);
        wallpaperIds.add(DrawableRes.wallpaper224);
        wallpaperIds.add(DrawableRes.wallpaper225);
        wallpaperIds.add(DrawableRes.wallpaper226);
        wallpaperIds.add(DrawableRes.wallpaper227);
        wallpaperIds.add(DrawableRes.wallpaper228);
        wallpaperIds.add(DrawableRes.wallpaper229);
        wallpaperIds.add(DrawableRes.wallpaper230);
        wallpaperIds.add(DrawableRes.wallpaper231);
        wallpaperIds.add(DrawableRes.wallpaper232);
        wallpaperIds.add(DrawableRes.wallpaper233);
        wallpaperIds.add(DrawableRes.wallpaper234);
        wallpaperIds.add(DrawableRes.wallpaper235);
        wallpaperIds.add(DrawableRes.wallpaper236);
        wallpaperIds.add(DrawableRes.wallpaper237);
        wallpaperIds.add(DrawableRes.wallpaper238);
        wallpaperIds.add(DrawableRes.wallpaper239);
        wallpaperIds.add(DrawableRes.wallpaper240);
        wallpaperIds.add(DrawableRes.wallpaper241);
        wallpaperIds.add(DrawableRes.wallpaper242);
        wallpaperIds.add(DrawableRes.wallpaper243);
        wallpaperIds.add(DrawableRes.wallpaper244);
        wallpaperIds.add(DrawableRes.wallpaper245);
        wallpaperIds.add(DrawableRes.wallpaper246);
        wallpaperIds.add(DrawableRes.wallpaper247);
        wallpaperIds.add(DrawableRes.wallpaper248);
        wallpaperIds.add(DrawableRes.wallpaper249);
        wallpaperIds.add(DrawableRes.wallpaper250);
        wallpaperIds.add(DrawableRes.wallpaper251);
        wallpaperIds.add(DrawableRes.wallpaper252);
        wallpaperIds.add(DrawableRes.wallpaper253);
        wallpaperIds.add(DrawableRes.wallpaper254);
        wallpaperIds.add(DrawableRes.wallpaper255);
        wallpaperIds.add(DrawableRes.wallpaper256);
        wallpaperIds.add(DrawableRes.wallpaper257);
        wallpaperIds.add(DrawableRes.wallpaper258);
        wallpaperIds.add(DrawableRes.wallpaper259);
        wallpaperIds.add(DrawableRes.wallpaper260);
        wallpaperIds.add(DrawableRes.wallpaper261);
        wallpaperIds.add(DrawableRes.wallpaper262);
        wallpaperIds.add(DrawableRes.wallpaper263);
        wallpaperIds.add(DrawableRes.wallpaper264);
        wallpaperIds.add(DrawableRes.wallpaper265);
        wallpaperIds.add(DrawableRes.wallpaper266);
        wallpaperIds.add(DrawableRes.wallpaper267);
        wallpaperIds.add(DrawableRes.wallpaper268);
        wallpaperIds.add(DrawableRes.wallpaper269);
        wallpaperIds.add(DrawableRes.wallpaper270);
        wallpaperIds.add(DrawableRes.wallpaper271);
        wallpaperIds.add(DrawableRes.wallpaper272);
        wallpaperIds.add(DrawableRes.wallpaper273);
        wallpaperIds.add(DrawableRes.wallpaper274);
        wallpaperIds.add(DrawableRes.wallpaper275);
        wallpaperIds.add(DrawableRes.wallpaper276);
        wallpaperIds.add(DrawableRes.wallpaper277);
        wallpaperIds.add(DrawableRes.wallpaper278);
        wallpaperIds.add(DrawableRes.wallpaper279);
        wallpaperIds.add(DrawableRes.wallpaper280);
        wallpaperIds.add(DrawableRes.wallpaper281);
        wallpaperIds.add(DrawableRes.wallpaper282);
        wallpaperIds.add(DrawableRes.wallpaper283);
        wallpaperIds.add(DrawableRes.wallpaper284);
        wallpaperIds.add(DrawableRes.wallpaper285);
        wallpaperIds.add(DrawableRes.wallpaper286);
        wallpaperIds.add(DrawableRes.wallpaper287);
        wallpaperIds.add(DrawableRes.wallpaper288);
        wallpaperIds.add(DrawableRes.wallpaper289);
        wallpaperIds.add(DrawableRes.wallpaper290);
        wallpaperIds.add(DrawableRes.wallpaper291);
        wallpaperIds.add(DrawableRes.wallpaper292);
        wallpaperIds.add(DrawableRes.wallpaper293);
        wallpaperIds.add(DrawableRes.wallpaper294);
        wallpaperIds.add(DrawableRes.wallpaper295);
        wallpaperIds.add(DrawableRes.wallpaper296);
        wallpaperIds.add(DrawableRes.wallpaper297);
        wallpaperIds.add(DrawableRes.wallpaper298);
        wallpaperIds.add(DrawableRes.wallpaper299);
        wallpaperIds.add(DrawableRes.wallpaper300);
        wallpaperIds.add(DrawableRes.wallpaper301);
        wallpaperIds.add(DrawableRes.wallpaper302);
        wallpaperIds.add(DrawableRes.wallpaper303);
        wallpaperIds.add(DrawableRes.wallpaper304);
        wallpaperIds.add(DrawableRes.wallpaper305);
        wallpaperIds.add(DrawableRes.wallpaper306);
        wallpaperIds.add(DrawableRes.wallpaper307);
        wallpaperIds.add(DrawableRes.wallpaper308);
        wallpaperIds.add(DrawableRes.wallpaper309);
        wallpaperIds.add(DrawableRes.wallpaper310);
        wallpaperIds.add(DrawableRes.wallpaper311);
        wallpaperIds.add(DrawableRes.wallpaper312);
        wallpaperIds.add(DrawableRes.wallpaper313);
        wallpaperIds.add(DrawableRes.wallpaper314);
        wallpaperIds.add(DrawableRes.wallpaper315);
        wallpaperIds.add(DrawableRes.wallpaper316);
        wallpaperIds.add(DrawableRes.wallpaper317);
        wallpaperIds.add(DrawableRes.wallpaper318);
        wallpaperIds.add(DrawableRes.wallpaper319);
        wallpaperIds.add(DrawableRes.wallpaper320);
        wallpaperIds.add(DrawableRes.wallpaper321);
        wallpaperIds.add(DrawableRes.wallpaper322);
        wallpaperIds.add(DrawableRes.wallpaper323);
        wallpaperIds.add(DrawableRes.wallpaper324);
        wallpaperIds.add(DrawableRes.wallpaper325);
        wallpaperIds.add(DrawableRes.wallpaper326);
        wallpaperIds.add(DrawableRes.wallpaper327);
        wallpaperIds.add(DrawableRes.wallpaper328);
        wallpaperIds.add(DrawableRes.wallpaper329);
        wallpaperIds.add(DrawableRes.wallpaper330);
        wallpaperIds.add(DrawableRes.wallpaper331);
        wallpaperIds.add(DrawableRes.wallpaper332);
        wallpaperIds.add(DrawableRes.wallpaper333);
        wallpaperIds.add(DrawableRes.wallpaper334);
        wallpaperIds.add(DrawableRes.wallpaper335);
        wallpaperIds.add(DrawableRes.wallpaper336);
        wallpaperIds.add(DrawableRes.wallpaper337);
        wallpaperIds.add(DrawableRes.wallpaper338);
        wallpaperIds.add(DrawableRes.wallpaper339);
        wallpaperIds.add(DrawableRes.wallpaper340);
        wallpaperIds.add(DrawableRes.wallpaper341);
        wallpaperIds.add(DrawableRes.wallpaper342);
        wallpaperIds.add(DrawableRes.wallpaper343);
        wallpaperIds.add(DrawableRes.wallpaper344);
        wallpaperIds.add(DrawableRes.wallpaper345);
        wallpaperIds.add(DrawableRes.wallpaper346);
        wallpaperIds.add(DrawableRes.wallpaper347);
        wallpaperIds.add(DrawableRes.wallpaper348);
        wallpaperIds.add(DrawableRes.wallpaper349);
        wallpaperIds.add(DrawableRes.wallpaper350);
        wallpaperIds.add(DrawableRes.wallpaper351);
        wallpaperIds.add(DrawableRes.wallpaper352);
        wallpaperIds.add(DrawableRes.wallpaper353);
        wallpaperIds.add(DrawableRes.wallpaper354);
        wallpaperIds.add(DrawableRes.wallpaper355);
        wallpaperIds.add(DrawableRes.wallpaper356);
        wallpaperIds.add(DrawableRes.wallpaper357);
        wallpaperIds.add(DrawableRes.wallpaper358);
        wallpaperIds.add(DrawableRes.wallpaper359);
        wallpaperIds.add(DrawableRes.wallpaper360);
        wallpaperIds.add(DrawableRes.wallpaper361);
        wallpaperIds.add(DrawableRes.wallpaper362);
        wallpaperIds.add(DrawableRes.wallpaper363);
        wallpaperIds.add(DrawableRes.wallpaper364);
        wallpaperIds.add(DrawableRes.wallpaper365);
        wallpaperIds.add(DrawableRes.wallpaper366);
        wallpaperIds.add(DrawableRes.wallpaper367);
        wallpaperIds.add(DrawableRes.wallpaper368);
        wallpaperIds.add(DrawableRes.wallpaper369);
        wallpaperIds.add(DrawableRes.wallpaper370);
        wallpaperIds.add(DrawableRes.wallpaper371);
        wallpaperIds.add(DrawableRes.wallpaper372);
        wallpaperIds.add(DrawableRes.wallpaper373);
        wallpaperIds.add(DrawableRes.wallpaper374);
        // Last entry, so the list holds 375 ids and the valid adapter positions run from 0 to 374.
        wallpaperIds.add(DrawableRes.wallpaper375);
        // The toolbar is styled before setSupportActionBar makes it the action bar, which then
        // shows the activity title in black.
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setSubtitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        // Passing the toolbar lets the toggle put its menu icon in the toolbar and open or close
        // the drawer when that icon is tapped. The two strings are accessibility descriptions for
        // the open and close actions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, StringRes.navigation_drawer_open, StringRes.navigation_drawer_close);
        // Colours the menu/arrow icon black to match the title and subtitle text set above.
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(android.R.color.black));
        // Registering the toggle as a drawer listener lets it animate the icon between menu and
        // arrow while the drawer slides.
        drawer.addDrawerListener(toggle);
        // Brings the icon in line with the drawer's current state, which matters when the activity
        // is recreated with the drawer already open.
        toggle.syncState();
        ((NavigationView) findViewById(ViewIds.nav_view)).setNavigationItemSelectedListener(this);
        // The adapter receives the same list object held in wallpaperIds, so the grid shows the
        // entries in the order they were added.
        recyclerView.setAdapter(new WallpaperAdapter(this, wallpaperIds));
        // Two columns filling row by row, scrolling vertically and not reversed, so position i
        // lands in row i / 2 and column i % 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // Runs last, after the adapter and layout manager are set, so the scroll has items to work
        // with. At the default of 0 the grid stays at the top.
        recyclerView.scrollToPosition(startPosition);
    }

    /**
     * Returning true makes the inflated options menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items of MenuRes.main to the menu passed in by the framework.
        getMenuInflater().inflate(MenuRes.main, menu);
        return true;
    }

    /**
     * Releases the banner before the base class tears down the activity. adView is set in onCreate
     * through loadAd, so it is already assigned when this runs.
     */
    @Override
    protected void onDestroy() {
        // destroy frees the banner's resources; the view should not be used again after this call.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * No options item is handled here, so every item goes to the base class handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

}
