/*
 * Collects shared helpers. They open Custom Tabs, the store page and an email composer, show
 * snackbars, apply night mode, build icon drawables and render a vector drawable to a bitmap. The
 * build-flag methods return constants, and getStoreUrl and getStoreMarketLink test them in the
 * same order to choose a URL prefix before appending the package id. The snackbar and intent
 * helpers share the same fallback: anything that cannot open reports through showSnackbarMessage
 * or does nothing.
 */
package dev.seltadex.apps.agallery.util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.IIcon;

import dev.seltadex.apps.agallery.App;
import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.activities.SettingsActivity;

public class Utils {


  // AppGallery app id
  public static final int appId = 0;

  public static void openCustomTab(Activity activity, String url) {
    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    // The close button needs a Bitmap, so the vector arrow is rendered through vectorToBitmap.
    builder.setToolbarColor(Utils.getPrimaryColor(activity))
            .setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.colorNegative))
            .setCloseButtonIcon(Utils.vectorToBitmap(activity, R.drawable.ic_arrow_back));
    // Zero resource ids turn off the enter and exit animations.
    builder.setStartAnimations(activity, 0,0)
            .setExitAnimations(activity, 0,0);
    builder.addDefaultShareMenuItem();
    builder.enableUrlBarHiding();

    CustomTabsIntent customTabsIntent = builder.build();
    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // With no browser that can handle the URL, a short snackbar is shown instead of a crash.
    try {
      customTabsIntent.launchUrl(activity, Uri.parse(url));
    } catch (ActivityNotFoundException e) {
      showSnackbarMessage(activity, "Cant Open");
    }
  }

  public static void openAppStore(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW, getStoreMarketUri());
    // If no app can handle the market URI, nothing happens and no message is shown.
    if (isIntentResolvable(context, intent)) {
      context.startActivity(intent);
    }
  }

  public static void sendFeedback(Activity activity) {
    sendEmail(activity, "Send Feedback", "AGallery Feedback");
  }

  public static void sendErrorReport(Activity activity) {
    sendEmail(activity, "Send Feedback", "AGallery Error");
  }
  public static void sendEmail(Activity activity, String title, String subject) {
    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The body carries
    // the app version.
    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
    sendIntent.setData(Uri.parse("mailto:"));
    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    sendIntent.putExtra(Intent.EXTRA_TEXT, "AGallery app version v"+ ApplicationUtils.getAppVersion());
    activity.startActivity(Intent.createChooser(sendIntent, title));
  }

  public static void applyNightMode(Context context) {
    AppCompatDelegate.setDefaultNightMode(SettingsActivity.getNightMode(context));
  }

  public static boolean isTelevision(Context context) {
    UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
  }

  /**
   * A null activity is a no-op. LENGTH_INDEFINITE keeps the snackbar visible until it is acted on
   * or dismissed. The RETRY action and its colour are added only when a listener is given.
   */
  public static void showSnackbarWithRetry(Activity activity, String msg, View.OnClickListener listener) {
    if(activity == null){
      return;
    }
    Snackbar snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            msg,
            Snackbar.LENGTH_INDEFINITE);
    if(null != listener) {
      snackbar.setAction("RETRY", listener);
      snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorNegative));
    }
    snackbar.show();
  }

  public static void showSnackbarResource(Activity activity, int msgResourceId) {
    if(activity == null){
      return;
    }
    showSnackbarById(activity.findViewById(android.R.id.content), msgResourceId, Snackbar.LENGTH_SHORT);
  }

  public static void showSnackbarMessage(Activity activity, String msg) {
    if(activity == null){
      return;
    }
    showSnackbarText(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
  }

  /**
   * These take a View directly and do no null check, unlike the Activity-based helpers above.
   */
  public static void showSnackbarById(View view, int msgId, int length) {
    Snackbar
            .make(view, msgId, length)
            .show();
  }

  public static void showSnackbarText(View view, String msg, int length) {
    Snackbar
            .make(view, msg, length)
            .show();
  }
  public static  boolean isAndroidROrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  public static boolean isAndroidLollipopOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  public static void applyDefaultNightMode() {
    AppCompatDelegate.setDefaultNightMode(SettingsActivity.getDefaultNightMode());
  }

  public static boolean isPremiumBuild(){
    return false;
  }

  public static boolean isFreeBuild(){
    return false;
  }

  public static boolean isAmazonBuild(){
    return false;
  }

  public static boolean isSamsungBuild(){
    return false;
  }

  public static boolean isHuaweiBuild(){
    return false;
  }

  public static boolean isGooglePlayBuild(){
    return true;
  }

  /**
   * MATCH_DEFAULT_ONLY counts only activities that accept implicit intents, matching how
   * startActivity would resolve the intent.
   */
  public static boolean isIntentResolvable(Context context, Intent intent) {
    return context.getPackageManager().queryIntentActivities(intent,
            PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
  }

  public static String getStoreUrl() {
    String url = "https://play.google.com/store/apps/details?id=";

    // The branches are tested in order and the first flag that is true wins. With the constants as
    // they are here, no branch is taken and the default prefix gets the package id. The third
    // branch returns a fixed URL built from appId and does not append the package id.
    if (isAmazonBuild()) {
      url = "https://www.amazon.com/gp/mas/dl/android?p=";
    } else if (isSamsungBuild()) {
      url = "https://www.samsungapps.com/appquery/appDetail.as?appId=";
    } else if (isHuaweiBuild()) {
      return "https://appgallery.cloud.huawei.com/marketshare/app/C"+appId;
    }
    url = url+"dev.seltadex.apps.agallery";
    return url;
  }

  public static Uri getProUpgradeUrl() {
    // Appending ".pro" to the store URL points at the package id with that suffix. The third-flag
    // branch replaces the whole URL.
    String url = getStoreUrl()+".pro";
    if (isHuaweiBuild()) {
      url = "https://appgallery.cloud.huawei.com/marketshare/app/CPRO_APP_ID";
    }
    return Uri.parse(url);
  }

  public static Uri getStoreUri() {
    return Uri.parse(getStoreUrl());
  }

  public static String getStoreMarketLink() {
    // Follows the same flag order as getStoreUrl, but every branch appends the package id.
    String url = "market://details?id=";

    if (isAmazonBuild()) {
      url = "amzn://apps/android?p=";
    } else if (isSamsungBuild()) {
      url = "samsungapps://ProductDetail/";
    } else if (isHuaweiBuild()) {
      url = "appmarket://details?id=";
    }
    url = url+"dev.seltadex.apps.agallery";
    return url;
  }

  public static Uri getStoreMarketUri() {
    return Uri.parse(getStoreMarketLink());
  }

  public static IconicsDrawable createIconDrawable(IIcon iIcon) {
    // Uses the application context, so the drawable does not hold a reference to any activity.
    IconicsDrawable drawable = new IconicsDrawable(App.getInstance().getApplicationContext());
    drawable.icon(iIcon);
    return drawable;
  }

  public static Drawable getPlaceholderDrawable() {
    return ContextCompat.getDrawable(
            App.getInstance().getApplicationContext(),
            R.drawable.white_grid_placeholder);
  }

  public static int getPrimaryColor(Context context) {
    return ContextCompat.getColor(context, R.color.primary_night_v2);
  }

  public static int getTransparentColor(Context context) {
    return ContextCompat.getColor(context, android.R.color.transparent);
  }
  public static int getVisibilityFromBool(boolean visible) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    return visible ? View.VISIBLE : View.GONE;
  }

  public static IconicsDrawable createIconDrawableWithSize(Context context, IIcon iIcon) {
    IconicsDrawable drawable = new IconicsDrawable(context);
    drawable.icon(iIcon);
    // Every icon built here is white and 18 dp in size.
    drawable.color(IconicsColor.colorInt(Color.WHITE));
    drawable.size(IconicsSize.dp(18));
    return drawable;
  }

  public static IconicsDrawable createAppIconDrawable(IIcon iIcon) {
    return createIconDrawableWithSize(App.getInstance().getApplicationContext(), iIcon);
  }

  public static Bitmap vectorToBitmap(Context context, @DrawableRes int drawableResId) {
    VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(
            context.getResources(), drawableResId, context.getTheme());
    // The bitmap is sized at the drawable's intrinsic width and height in pixels.
    Bitmap bitmap = Bitmap.createBitmap(
            vectorDrawable.getIntrinsicWidth(),
            vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // The bounds must be set before drawing, or the vector renders nothing into the canvas.
    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    vectorDrawable.draw(canvas);
    return bitmap;
  }
}
