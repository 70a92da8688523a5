/*
 * Shows the bundled wallpaper images in a swipeable pager, opening at the index passed in the "id"
 * extra, and lets the user set the visible image as the home-screen wallpaper or save it to
 * storage. The field currentPosition is the shared state: the intent sets it, the page listener
 * updates it, and the wallpaper, download and back handlers read it. On Android Q and later, a
 * download asks for ACCESS_MEDIA_LOCATION and then writes through MediaStore in saveImage. Older
 * versions ask for WRITE_EXTERNAL_STORAGE and then save through a Picasso Target in
 * downloadWallpaper. Back presses are counted in preferences so that an ad is offered on every
 * third one.
 */
package com.daltevel.basketball.wallpapers.hd.backgrounds.activities;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cocosw.bottomsheet.BottomSheet;

import com.daltevel.basketball.wallpapers.hd.backgrounds.other.AdLaunchHelper;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import res.DrawableRes;
import res.LayoutRes;
import res.MenuRes;
import res.ViewIds;

import gallery.ImagePagerAdapter;
import gallery.WallpaperData;

import com.google.android.gms.ads.AdRequest;

public class ImageDetailActivity extends Activity
{
	ViewPager viewPager;
	/**
	 * Index of the page on screen. Because imageViews is built in resource order, it indexes both
	 * imageViews and WallpaperData.resourceIds.
	 */
	int currentPosition = 0;
	/**
	 * Raw list of ImageViews, one per entry of WallpaperData.resourceIds and in the same order;
	 * onCreate fills it before the adapter gets it.
	 */
	List imageViews;
	int imageCount = 0;
	/**
	 * Kept in a field because Picasso holds a Target only weakly, so a local Target could be
	 * collected before the bitmap arrives.
	 */
	private Target downloadTarget;
	/**
	 * Set when the wallpaper button is tapped and read later inside the bottom sheet callback.
	 */
	Bitmap wallpaperBitmap;
	int screenHeight, screenWidth;
	boolean permissionRequested = false;


	@Override
	public void onBackPressed()
	{
		SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Reads the back-press count, which defaults to 0 when the key is absent.
		int counterr = sharedPreferences.getInt("counterr", 0);
		counterr++;
		getPreferences(Context.MODE_PRIVATE).edit().putInt("counterr", counterr).apply();
		// Reading back through the same preferences sees the new value, since apply updates the
		// in-memory copy at once.
		int counter = sharedPreferences.getInt("counterr", 0);
		Log.i("counterSlide"," " + counter);

		Intent intent = new Intent(ImageDetailActivity.this,MainActivity.class);
		intent.putExtra("val", currentPosition);
		// Clearing the task makes MainActivity the only activity; "val" hands the current page
		// index back to it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// Counts 1 and 2 just navigate. The third press reaches the ad branch, which clears the
		// key, so the next press counts 1 again.
		if (counter < 3){
			startActivity(intent);
		}else{
			AdLaunchHelper.showAdOrStartActivity(ImageDetailActivity.this,MainActivity.class);
			// Clears every key in this activity's preference file, which resets "counterr" to 0.
			editor.clear();
			editor.apply();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("ViewPager");
		setContentView(LayoutRes.activity_image_detail);

		initAdView();
		AdLaunchHelper.loadInterstitialAd(ImageDetailActivity.this);

		setWallpaperButton = findViewById(ViewIds.set_wallpaper_layout);
		downloadButton = findViewById(ViewIds.download_layout);

		Bundle extras= getIntent().getExtras();
		// Throws if the activity was started without extras. A missing "id" reads as 0, the first
		// image.
		Objects.requireNonNull(extras);
		currentPosition = extras.getInt("id");

		// Creating an array of ImageViews
		imageViews = new ArrayList<ImageView>();
		// Putting each image resource in a imageview and then adding the imageview to list
		for (int i = 0; i < WallpaperData.resourceIds.size(); i++) {
			// instantiate an ImageView class
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.CENTER);

			// Centre-crops first, then rounds the corners with a 10-pixel radius.
			RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10));

			Glide.with(ImageDetailActivity.this)
					.load(WallpaperData.resourceIds.get(i))
					.placeholder(DrawableRes.placeholder)
					.apply(options)
					.into(imageView);
			// Adding to list
			imageViews.add(imageView);
		}
		// Instantiating PagerAdapter and setting it to sliding Container
		ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(imageViews);
		viewPager =findViewById(ViewIds.view_pager);
		viewPager.setAdapter(imagePagerAdapter);
		// Must follow setAdapter, because the pager can only move to a page its adapter supplies.
		viewPager.setCurrentItem(currentPosition);

		imageCount = imageViews.size();


		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
			}


		});

		DisplayMetrics displayMetrics = new DisplayMetrics();
		ImageDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
		setWallpaperButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// Takes the bitmap the page's ImageView is showing, so the wallpaper is the image
				// as Glide rendered it after cropping and rounding, not the raw resource.
				BitmapDrawable drawable = (BitmapDrawable) ((ImageView) imageViews.get(currentPosition)).getDrawable();
				wallpaperBitmap = drawable.getBitmap();
				new BottomSheet.Builder(ImageDetailActivity.this).title("Click on Home Screen to Set Wallpaper").sheet(MenuRes.wallpaper_options).listener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the home-screen item does anything; any other choice just closes
						// the sheet.
						if (which == ViewIds.home_screen) {
							WallpaperManager manager = WallpaperManager.getInstance(ImageDetailActivity.this);
							try {
								// From API 24, the overload with FLAG_SYSTEM sets only the home
								// wallpaper and leaves the lock screen alone; the null crop uses
								// the whole bitmap.
								if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
									manager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
								} else {
									manager.setBitmap(wallpaperBitmap);
								}
							} catch (IOException e) {
								e.printStackTrace();
								// On failure it returns early, so neither the success toast nor
								// the ad is shown.
								return;
							}
							Toast.makeText(ImageDetailActivity.this, "Wallpaper successfully set " + "on " + "Screen", Toast.LENGTH_SHORT).show();
							AdLaunchHelper.showAdAfterCounter(ImageDetailActivity.this);
						}
					}
				}).show();
			}
		});

		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					requestMediaLocationPermission();
				} else {
					// Below Q, too, the download starts inside the grant callback.
					requestStoragePermission();
				}
			}
		});

	}

	/**
	 * Shown when a permission is denied. It can send the user to this app's system settings page
	 * to grant the permission there.
	 */
	private void showPermissionDeniedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Need Permissions");
		builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
		builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				openAppSettings();
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	private void requestStoragePermission() {
		Dexter.withContext(this)
				.withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.withListener(new PermissionListener() {
					@Override public void onPermissionGranted(PermissionGrantedResponse response) {
						Toast.makeText(getApplicationContext(), "Storage permissions is granted!", Toast.LENGTH_SHORT).show();
						// Reads currentPosition when permission is granted, not when the button
						// was tapped, so it saves the page showing at that moment.
						int imageResId = (Integer) WallpaperData.resourceIds.get(currentPosition);
						downloadWallpaper(ImageDetailActivity.this, imageResId);

					}
					@Override public void onPermissionDenied(PermissionDeniedResponse response) {
						showPermissionDeniedDialog();
					}
					@Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
						// Continues the request straight away without showing a rationale first.
						token.continuePermissionRequest();
					}
				}).check();
	}


	private void requestMediaLocationPermission() {
		Dexter.withContext(this)
				.withPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
				.withListener(new PermissionListener() {
					@Override public void onPermissionGranted(PermissionGrantedResponse response) {
						// Decodes the full resource, so the saved file is the uncropped original
						// rather than the rounded copy on screen.
						Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
								((Integer) WallpaperData.resourceIds.get(currentPosition)).intValue());
						// Names have one-second resolution, so two saves within the same second
						// get the same display name.
						String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
						String imageFileName = "Wall " + timeStamp + ".jpg";
						try {
							saveImage(bitmap, imageFileName);
						} catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(ImageDetailActivity.this, "Wallpaper could not be saved", Toast.LENGTH_SHORT).show();
						}
					}
					@Override public void onPermissionDenied(PermissionDeniedResponse response) {
						showPermissionDeniedDialog();
					}
					@Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
						token.continuePermissionRequest();
					}
				}).check();
	}


	/**
	 * On Q and later, inserts a MediaStore row under Pictures/NBA Wallpapers and writes into its
	 * stream. Otherwise it writes a File in the public Pictures folder. Both branches then
	 * compress the bitmap into the same stream.
	 */
	private void saveImage(Bitmap bitmap, String name) throws IOException {

		OutputStream fos;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContentResolver resolver = getContentResolver();
			ContentValues contentValues = new ContentValues();
			contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
			contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
			contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "NBA Wallpapers");
			Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			// If the insert returns null, this throws a NullPointerException, which the caller's
			// IOException handler does not catch.
			Objects.requireNonNull(imageUri);
			fos = resolver.openOutputStream(imageUri);
		} else {
			String imagesDir = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES + File.separator + "NBA Wallpapers").toString();

			File image = new File(imagesDir, name + ".jpg");
			fos = new FileOutputStream(image);
		}

		// JPEG at quality 100, the lowest compression available.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		Toast.makeText(ImageDetailActivity.this, "Saved to Pictures/NBA Wallpapers", Toast.LENGTH_SHORT).show();
		Objects.requireNonNull(fos).close();
		AdLaunchHelper.showAdAfterCounter(ImageDetailActivity.this);

	}


	private void openAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		// Opens this app's details screen in system settings; 101 is the request code.
		startActivityForResult(intent, 101);
	}


	LinearLayout setWallpaperButton;
	LinearLayout downloadButton;
	private AdView adView;


	/**
	 * Must run after setContentView, because it looks up ad_view in the inflated layout; onDestroy
	 * also relies on adView being set here.
	 */
	public void initAdView() {
		adView =findViewById(ViewIds.ad_view);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
	}


	@Override
	protected void onDestroy() {
		// Releases the banner's resources before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Loads the resource through Picasso and writes it as a timestamped JPEG into "NBA Wallpapers"
	 * at the root of external storage, creating the folder if needed. A load failure ends
	 * silently, with no toast.
	 */
	void downloadWallpaper(Context context, int imageResId) {
		downloadTarget = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				try {
					String root = Environment.getExternalStorageDirectory().toString();
					File myDir = new File(root + "/NBA Wallpapers");
					if (!myDir.exists()) {
						myDir.mkdirs();
					}

					// Generate a unique filename based on current date and time
					String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
					String imageFileName = "Wall " + timeStamp + ".jpg";
					File imagePath = new File(myDir, imageFileName);

					FileOutputStream fos = new FileOutputStream(imagePath);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					Toast.makeText(context, "Wallpaper saved to " + imagePath, Toast.LENGTH_SHORT).show();
					AdLaunchHelper.showAdAfterCounter(ImageDetailActivity.this);
					fos.flush();
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(context, "Wallpaper could not be saved", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {
			}
			@Override
			public void onPrepareLoad(Drawable placeholderDrawable) {
				// This method is called before the bitmap is downloaded.
			}
		};
		// Picasso delivers the bitmap to downloadTarget asynchronously, so the file is written
		// after this method returns.
		Picasso.get().load(imageResId).into(downloadTarget);
	}
}
