/*
 * Collects stateless helpers plus one piece of shared state, the last-opened tab index. The image
 * helpers chain together: getBitmabFromByteArray decodes bounds only, subsamples by powers of two
 * and hands the result to scaleToMaxSide. resizeAndCompressImageBeforeSend then re-encodes that
 * bitmap as PNG through convertBitmapToByteArray. The title helpers map fixed tk ids from
 * ConstantsIds to string resources, and the behavior set they use depends on the user type. The
 * message helpers map the CODE_ constants to success and error strings. Many methods turn null
 * input into a neutral result instead of throwing.
 */
package com.cytetec.app.domain.utill;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.google.gson.Gson;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.configuration.ThresholdModel;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by screens, presenters and models: network and screen checks, bitmap
 * encoding, text helpers, and the mapping of result codes and predefined type ids to localized
 * strings.
 */
public final class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Longest side, in pixels, of an image kept in the database or sent to the server.
     */
    public static final int IMAGE_MAX_SIDE = 400;

    // Result codes the database and Parse presenters hand to the views.
    public static final int CODE_ADD = 0;
    /**
     * Codes only need to be distinct; the gaps between them are unused here. Any code not listed
     * below gets the general success or error text.
     */
    public static final int CODE_UPDATE = 2;
    public static final int CODE_DELETE = 3;
    public static final int CODE_DELETE_ALL = 4;
    public static final int CODE_ASSIGN_TO_CLASS = 5;
    public static final int CODE_ASSIGN_TO_CLASSES = 6;
    public static final int CODE_UN_ASSIGN_FROM_CLASS = 8;
    public static final int CODE_USER_SAVE = 12;
    public static final int CODE_LOGIN = 13;
    public static final int CODE_RESET_PASSWORD = 14;
    public static final int CODE_ASSIGN_STUDENTS_TO_CLASSES = 17;
    /**
     * Has an error message but no success message, so a success report with this code shows the
     * generic text.
     */
    public static final int CODE_NEXT_LESSON = 18;
    /**
     * Shares the plain delete texts in both the success and the error mapping.
     */
    public static final int CODE_DELETE_ATTENDANCE = 22;
    /**
     * Has only a success message; a failure with this code shows the general error text.
     */
    public static final int CODE_LESSON_DESCRIPTION = 55;

    /**
     * Icon names a classroom may carry instead of a photo, in the order of their drawables.
     */
    private static final String[] CLASSROOM_PRESET_NAMES = {"image0", "image1", "image2", "image3", "image4"};

    /**
     * Groups 1 to 4 capture years, months, weeks and days. The time part after T is matched but
     * not captured, so hours, minutes and seconds add nothing. Every part is optional, which is
     * why the caller rejects a bare "P" and a trailing "T" separately.
     */
    private static final Pattern ISO_DURATION = Pattern.compile(
            "^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:\\d+H)?(?:\\d+M)?(?:\\d+(?:\\.\\d+)?S)?)?$");

    /**
     * Tab of the main screen that was open last; reset to 0 on logout.
     */
    private static int INDEX_LAST_OPENDED_FRAGMENT = 0;

    private Utils() {
    }

    //region network, device and screen

    public static boolean isNetworkOnline(Context context) {
        // A null context counts as offline.
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            // From Android M the active network's capabilities are checked. If there is no active
            // network or no capabilities, the code falls through to the older NetworkInfo check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        // NET_CAPABILITY_INTERNET means the network claims internet access; it
                        // does not say the connection was validated.
                        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            Log.e(TAG, "isNetworkOnline: " + e.getMessage());
            return false;
        }
    }

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        // A null context falls back to the system resources, which reflect the device rather than
        // any per-app configuration.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int size = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Screen size classes are ordered small, normal, large, xlarge, so this test covers both
        // large and xlarge.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFeatureAvailable(Context context, String feature) {
        return context != null && context.getPackageManager().hasSystemFeature(feature);
    }

    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Without an activity or a window manager, the system display metrics stand in for the
        // window's.
        if (activity != null && activity.getWindowManager() != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics;
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // densityDpi over 160 gives the scale: 16 dp at 480 dpi gives 16 × 3 = 48 px. Unlike
        // ResourceUtils, the result is not rounded and uses the context's density.
        return dp * (resources.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a throwaway View stands in so there is still a view to take a
        // window token from.
        if (view == null) {
            view = new View(activity);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isArabic(Context context) {
        return LocaleHelper.isArabic(context);
    }

    /**
     * Tells the user this version is no longer supported and offers the store page.
     */
    public static void shouldUpdateAlert(final Context context) {
        if (context == null) {
            return;
        }
        // Stops when the unwrapped activity is already finishing. A context with no activity
        // behind it still goes on to build the dialog.
        Activity activity = findActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // Not cancelable, so the back key and outside taps do nothing. Only Update, which also
        // opens the store, or Cancel closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.str_update_required_title)
                .setMessage(R.string.str_update_required_message)
                .setCancelable(false)
                .setPositiveButton(R.string.str_update, (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed before leaving for the store, so it is no longer
                    // showing when the user returns.
                    openStorePage(context);
                })
                .setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Starting an activity from a context with no activity behind it requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (findActivity(context) == null) {
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            // With no store app installed the market scheme has no handler. The web store page is
            // then tried with the same flags, and a toast is the last resort.
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.setFlags(market.getFlags());
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(context, context.getString(R.string.unable_to_find_market_app), Toast.LENGTH_LONG).show();
            }
        }
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        // Peels ContextWrapper layers until an Activity appears. The application context or any
        // non-wrapper base ends the loop with null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static int getINDEX_LAST_OPENDED_FRAGMENT() {
        return INDEX_LAST_OPENDED_FRAGMENT;
    }

    public static void setINDEX_LAST_OPENDED_FRAGMENT(int index) {
        // No range check; callers must pass a tab index that exists.
        INDEX_LAST_OPENDED_FRAGMENT = index;
    }

    //endregion

    //region bitmaps

    /**
     * Lossless PNG bytes of the bitmap, or null for no bitmap.
     */
    public static byte[] convertBitmapToByteArray(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Full-size decode; null for missing or undecodable bytes.
     */
    public static Bitmap getBitmapFromByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // decodeByteArray returns null for bytes it cannot decode, which gives the documented null
        // result.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Decodes the bytes scaled down so the longer side is at most {@link #IMAGE_MAX_SIDE} pixels;
     * smaller images keep their size. Null for missing or undecodable bytes.
     */
    public static Bitmap getBitmabFromByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode allocates no pixels and only fills outWidth and outHeight. For
        // unreadable data these stay non-positive, which the next check catches.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        // Size unknown: a plain decode is tried, and it yields null for bytes that cannot be read.
        if (longest <= 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        // Power-of-two subsampling first to bound memory, then an exact scale.
        int sample = 1;
        // Doubles the sample only while halving again still leaves at least IMAGE_MAX_SIDE, so the
        // decode never falls below the target. For 3000 px the sample goes 2, then 4, and stops
        // because 3000/8 = 375 < 400; the decode comes out at 750 px, which scaleToMaxSide brings
        // to 400.
        while (longest / (sample * 2) >= IMAGE_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return scaleToMaxSide(decoded, IMAGE_MAX_SIDE);
    }

    static Bitmap scaleToMaxSide(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        // Images already within the limit come back as the same object, not a copy; zero size is
        // also returned as is.
        if (longest <= maxSide || longest == 0) {
            return bitmap;
        }
        // One ratio for both sides keeps the aspect ratio: 750×500 with a maximum of 400 gives a
        // ratio of 0.5333, so 400×267.
        float ratio = maxSide / (float) longest;
        // Clamped to 1 because a very thin image could round a side to 0, which createScaledBitmap
        // rejects.
        int newWidth = Math.max(1, Math.round(width * ratio));
        int newHeight = Math.max(1, Math.round(height * ratio));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Downloaded or picked image bytes as they are stored: scaled to at most
     * {@link #IMAGE_MAX_SIDE} pixels and re-encoded as by {@link #convertBitmapToByteArray}. Bytes
     * that cannot be decoded are returned unchanged.
     */
    public static byte[] resizeAndCompressImageBeforeSend(byte[] bytes) {
        Bitmap bitmap = getBitmabFromByteArray(bytes);
        if (bitmap == null) {
            // Undecodable input passes through unchanged, so the caller cannot tell from the
            // result whether resizing happened.
            return bytes;
        }
        return convertBitmapToByteArray(bitmap);
    }

    /**
     * PNG bytes of the bitmap as Base64 without line breaks, as the image upload expects and as
     * Teacher.getPhoto decodes. Null for no bitmap.
     */
    public static String encodeTobase64PNG(Bitmap bitmap) {
        byte[] bytes = convertBitmapToByteArray(bitmap);
        if (bytes == null) {
            return null;
        }
        // NO_WRAP leaves out the line breaks that the default flags insert every 76 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Drawable of a preset classroom icon ("image0".."image4"), or -1 when the icon path names
     * none.
     */
    public static int getClassroomImagePresetId(String iconPath) {
        if (iconPath == null) {
            return -1;
        }
        // Matching is trimmed and case-insensitive, so " Image2 " picks index 2. The array order
        // must match the case order below.
        int index = Arrays.asList(CLASSROOM_PRESET_NAMES).indexOf(iconPath.trim().toLowerCase(Locale.US));
        switch (index) {
            case 0:
                return R.drawable.classroom_preset_0;
            case 1:
                return R.drawable.classroom_preset_1;
            case 2:
                return R.drawable.classroom_preset_2;
            case 3:
                return R.drawable.classroom_preset_3;
            case 4:
                return R.drawable.classroom_preset_4;
            default:
                return -1;
        }
    }

    /**
     * Tints the bar by where the value falls among the grade levels: the lowest level is red, the
     * highest is the classroom colour, levels between are blended. With no levels the classroom
     * colour is used.
     */
    public static void setColorOfProgress(ProgressBar progressBar, int value, int currentColor, List<GradeTypeRunTime> typesRunTime) {
        if (progressBar == null) {
            return;
        }
        int color = currentColor;
        // With a single level there is nothing to blend between, so the classroom colour stays.
        if (typesRunTime != null && typesRunTime.size() > 1) {
            List<Float> bounds = new ArrayList<>();
            for (GradeTypeRunTime type : typesRunTime) {
                if (type != null) {
                    // Only lower bounds are used and null entries are skipped, so levels refer to
                    // the sorted bounds, not to positions in the original list.
                    bounds.add(type.getLowerBound());
                }
            }
            Collections.sort(bounds);
            int level = 0;
            // The level is the highest bound the value reaches. A value below every bound stays at
            // level 0, the red end.
            for (int i = 0; i < bounds.size(); i++) {
                if (value >= bounds.get(i)) {
                    level = i;
                }
            }
            // Checked again because skipping null entries can leave fewer than two bounds.
            if (bounds.size() > 1) {
                // With bounds 0, 50 and 80 and a value of 60, the level is 1 and the fraction 0.5,
                // an even mix of red and the classroom colour. A value of 90 gives 1.0, the pure
                // classroom colour.
                float fraction = level / (float) (bounds.size() - 1);
                color = ColorUtils.blendARGB(Color.RED, currentColor, fraction);
            }
        }
        Drawable drawable = progressBar.getProgressDrawable();
        if (drawable != null) {
            // mutate gives this bar its own drawable state, so the tint does not spread to other
            // views that share the same drawable.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    //endregion

    //region strings, lists, numbers, dates

    public static String getEmptyStringInsteadOfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Null for null or blank text, otherwise the text itself.
     */
    public static String getStringOrNull(String value) {
        // Non-blank text is returned untrimmed.
        return (value == null || value.trim().isEmpty()) ? null : value;
    }

    public static List<String> getStringList(String... values) {
        List<String> list = new ArrayList<>();
        if (values != null) {
            // Copies into a new list that can be modified, unlike Arrays.asList alone. A null
            // array gives an empty list.
            list.addAll(Arrays.asList(values));
        }
        return list;
    }

    /**
     * Days as stored on a lesson: "1,3," gives [1, 3]. Empty pieces are skipped; null gives an
     * empty list.
     */
    public static ArrayList<Integer> getArrayListFromString(String value) {
        ArrayList<Integer> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        // split drops trailing empty strings, so the trailing comma is harmless. " , 4" gives [4],
        // and non-numbers are logged and skipped.
        for (String piece : value.split(",")) {
            String trimmed = piece.trim();
            if (!trimmed.isEmpty()) {
                try {
                    list.add(Integer.parseInt(trimmed));
                } catch (NumberFormatException e) {
                    Log.w(TAG, "getArrayListFromString: skipping " + trimmed);
                }
            }
        }
        return list;
    }

    /**
     * Inverse of {@link #getArrayListFromString}: [1, 3] gives "1,3,".
     */
    public static String getStringForArrayList(List<Integer> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Integer value : values) {
                if (value != null) {
                    // Every value gets a trailing comma, matching the stored form. Null entries
                    // are dropped, and a null or empty list gives an empty string.
                    builder.append(value).append(',');
                }
            }
        }
        return builder.toString();
    }

    /**
     * "3.0" gives "3", "2.50" gives "2.5"; text that is not a number is returned as it is.
     */
    public static String removeFraction(String value) {
        if (value == null) {
            return null;
        }
        try {
            // BigDecimal avoids float rounding: "2.10" gives "2.1" exactly, and toPlainString
            // turns "1E+2" into "100".
            BigDecimal number = new BigDecimal(value.trim());
            // Zero is returned directly, so every form of zero, such as "0.00" or "-0", prints as
            // "0".
            if (number.signum() == 0) {
                return "0";
            }
            return number.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Days in an ISO-8601 period such as "P3D", "P1W", "P1M" or "P1Y" (a month counts 30 days, a
     * year 365). Null or empty gives 0; any other text throws IllegalArgumentException.
     */
    public static int parseISODurationToDays(String isoDuration) {
        if (isoDuration == null || isoDuration.trim().isEmpty()) {
            return 0;
        }
        String value = isoDuration.trim().toUpperCase(Locale.US);
        Matcher matcher = ISO_DURATION.matcher(value);
        // The regex alone accepts "P" and "PT" because every part is optional, so those are
        // rejected here. A time part such as "PT5H" is accepted but adds 0 days, while "P1DT" is
        // rejected.
        if (!matcher.matches() || value.equals("P") || value.endsWith("T")) {
            throw new IllegalArgumentException("Not an ISO-8601 period: " + isoDuration);
        }
        int days = 0;
        // Example: "P1Y2M3D" gives 365 + 60 + 3 = 428. A group beyond int range makes groupAsInt
        // throw NumberFormatException, and large in-range values can overflow the sum.
        days += groupAsInt(matcher, 1) * 365;
        days += groupAsInt(matcher, 2) * 30;
        days += groupAsInt(matcher, 3) * 7;
        days += groupAsInt(matcher, 4);
        return days;
    }

    private static int groupAsInt(Matcher matcher, int group) {
        String value = matcher.group(group);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device time zone.
     */
    public static String parseMillisToDate(long millis) {
        // A new SimpleDateFormat is built per call because instances are not thread-safe.
        // Locale.US keeps the digits ASCII when the app runs in Arabic.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * Reads a threshold configuration value, e.g. {"ThresholdValue":3,"ThresholdID":"Negative"}.
     * A null or malformed value gives an empty model.
     */
    public static ThresholdModel toClass(String json) {
        ThresholdModel model = null;
        if (json != null && !json.trim().isEmpty()) {
            try {
                // Trimmed before parsing. JsonSyntaxException and other runtime failures are
                // logged and end in the empty model.
                model = new Gson().fromJson(json.trim(), ThresholdModel.class);
            } catch (RuntimeException e) {
                Log.e(TAG, "toClass: " + e.getMessage());
            }
        }
        // Never returns null: blank text, JSON "null" (which Gson reads as null) and parse
        // failures all give a new empty ThresholdModel.
        return model != null ? model : new ThresholdModel();
    }

    //endregion

    //region URLs

    /**
     * Everything up to and including the last '/' of the path, usable as a Retrofit base URL:
     * "https://host/a/b.png" gives "https://host/a/".
     */
    public static String getBaseUrl(String url) {
        if (url == null) {
            return null;
        }
        // The query and fragment are removed first, so a slash inside them is not taken as the end
        // of the path.
        String withoutQuery = stripQuery(url);
        int schemeEnd = withoutQuery.indexOf("://");
        int lastSlash = withoutQuery.lastIndexOf('/');
        if (lastSlash < 0 || (schemeEnd >= 0 && lastSlash <= schemeEnd + 2)) {
            return withoutQuery.endsWith("/") ? withoutQuery : withoutQuery + "/";
        }
        return withoutQuery.substring(0, lastSlash + 1);
    }

    /**
     * The last path segment, relative to {@link #getBaseUrl}: "https://host/a/b.png" gives
     * "b.png".
     */
    public static String getPath(String url) {
        if (url == null) {
            return null;
        }
        String withoutQuery = stripQuery(url);
        int schemeEnd = withoutQuery.indexOf("://");
        int lastSlash = withoutQuery.lastIndexOf('/');
        if (lastSlash < 0 || (schemeEnd >= 0 && lastSlash <= schemeEnd + 2)) {
            // Pairs with the host-only case of getBaseUrl: with no path segment the relative part
            // is empty.
            return "";
        }
        return withoutQuery.substring(lastSlash + 1);
    }

    private static String stripQuery(String url) {
        String result = url.trim();
        // The fragment is cut first because a '?' may appear inside it. "a/b?x=1#y" gives "a/b".
        int hash = result.indexOf('#');
        if (hash >= 0) {
            result = result.substring(0, hash);
        }
        int query = result.indexOf('?');
        if (query >= 0) {
            result = result.substring(0, query);
        }
        return result;
    }

    //endregion

    //region localized names and messages

    /**
     * Title of an attendance type: the predefined ones by their fixed tk id in the current
     * language, others by their own title. No type reads as unrecorded.
     */
    public static String getType(Context context, AttendanceType type) {
        if (type == null) {
            // A missing type reads as unrecorded, the same text the unrecorded tk id maps to.
            return context.getString(R.string.str_un_recorded);
        }
        int resource = getAttendanceTypeTitleResource(type.getTkID());
        // Zero means the tk id matched no predefined attendance type, since no resource id is 0.
        if (resource != 0) {
            return context.getString(resource);
        }
        return getEmptyStringInsteadOfNull(type.getTitle());
    }

    /**
     * Title of a behavior type. Types that are predefined for this user (all predefined ids for
     * old users, the free set otherwise) show their name in the current language; other types,
     * including predefined ids a user owns as custom types, keep their own title.
     */
    public static String getType(Context context, BehaviorType type, UserTypeModel userTypeModel) {
        if (type == null) {
            return "";
        }
        return getBehaviorTitle(context, type.getTkID(), type.getTitle(), userTypeModel);
    }

    /**
     * Title of an assigned behavior, from its type's tk id and its stored title, as for
     * {@link #getType(Context, BehaviorType, UserTypeModel)}.
     */
    public static String getType(Context context, Behavior behavior, UserTypeModel userTypeModel) {
        if (behavior == null) {
            return "";
        }
        return getBehaviorTitle(context, behavior.getBehaviorTypeTKId(), behavior.getTitle(), userTypeModel);
    }

    /**
     * Sets each behavior's title to its localized type title and returns the same list.
     */
    public static List<Behavior> localizeListBehavior(Context context, List<Behavior> behaviors, UserTypeModel userTypeModel) {
        if (behaviors == null || context == null) {
            // A null context leaves the titles untouched. Otherwise each title is overwritten in
            // place, so the list's own objects change.
            return behaviors;
        }
        for (Behavior behavior : behaviors) {
            if (behavior != null) {
                behavior.setTitle(getType(context, behavior, userTypeModel));
            }
        }
        return behaviors;
    }

    private static String getBehaviorTitle(Context context, String tkId, String title, UserTypeModel userTypeModel) {
        // Only ids predefined for this user type are translated. Any other id keeps its stored
        // title, even if a resource exists for it.
        if (tkId != null && isPredefinedBehaviorForUser(tkId, userTypeModel)) {
            int resource = getBehaviorTypeTitleResource(tkId);
            if (resource != 0) {
                return context.getString(resource);
            }
        }
        return getEmptyStringInsteadOfNull(title);
    }

    private static boolean isPredefinedBehaviorForUser(String tkId, UserTypeModel userTypeModel) {
        Set<String> ids = new HashSet<>();
        // A null user model is treated like an old user and gets the full predefined set. Newer
        // users only get the positive and negative free sets.
        if (userTypeModel == null || userTypeModel.isOld()) {
            ids.addAll(Arrays.asList(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPES_PREDEFINE_IDS));
        } else {
            ids.addAll(Arrays.asList(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_POSITIVE_FREE_USER_IDS));
            ids.addAll(Arrays.asList(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_NEGATIVE_FREE_USER_IDS));
        }
        for (String id : ids) {
            // Compared ignoring case, the same way getBehaviorTypeTitleResource compares, so both
            // agree on which ids count.
            if (id.equalsIgnoreCase(tkId)) {
                return true;
            }
        }
        return false;
    }

    private static int getAttendanceTypeTitleResource(String tkId) {
        if (tkId == null) {
            return 0;
        }
        if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_ATTENDANCE_TYPE_PRESENT_ID)) {
            return R.string.str_attended;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_ATTENDANCE_TYPE_ABSENT_ID)) {
            return R.string.str_absent;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_ATTENDANCE_TYPE_LATE_ID)) {
            return R.string.str_late;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_ATTENDANCE_TYPE_UNRECORDED_ID)) {
            return R.string.str_un_recorded;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_ATTENDANCE_TYPE_UNKNOWN_ID)) {
            return R.string.str_unknown;
        }
        return 0;
    }

    private static int getBehaviorTypeTitleResource(String tkId) {
        // Callers pass a non-null id, because getBehaviorTitle checks for null first. Positive and
        // negative general types share one text.
        if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_PGENERAL_ID)
                || tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_NGENERAL_ID)) {
            return R.string.str_behavior_general;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_PGOODPROGRESS_ID)) {
            return R.string.str_behavior_good_progress;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_PHOMEWORKONTIME_ID)) {
            return R.string.str_behavior_homework_ontime;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_PPARTICIPATING)) {
            return R.string.str_behavior_participant;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_NCHATTY_ID)) {
            return R.string.str_behavior_chatty;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_NFIGHTING_ID)) {
            return R.string.str_behavior_fighting;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_NHOMEWORKISSUE_ID)) {
            return R.string.str_behavior_homework_issye;
        } else if (tkId.equalsIgnoreCase(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_NUNKNOWN_ID)) {
            // The unknown behavior type reuses the same unknown text as attendance.
            return R.string.str_unknown;
        }
        return 0;
    }

    /**
     * A lesson's title, or the "untitled lesson" text when it has none.
     */
    public static String getLessonTitle(String lessonTitle, Context context) {
        // Blank titles count as missing; non-blank ones are returned untrimmed.
        if (lessonTitle == null || lessonTitle.trim().isEmpty()) {
            return context.getString(R.string.str_untitled_lesson);
        }
        return lessonTitle;
    }

    /**
     * Message for a successful operation, by the code the presenter reported.
     */
    public static String getSuccessMSGForCode(int code, Context context) {
        int resource;
        switch (code) {
            case CODE_ADD:
                resource = R.string.str_added_successfully;
                break;
            case CODE_UPDATE:
                resource = R.string.str_updated_successfully;
                break;
            case CODE_DELETE:
            case CODE_DELETE_ATTENDANCE:
                resource = R.string.str_deleted_successfully;
                break;
            // Deleting everything has its own success text, while its failure shares the plain
            // delete error.
            case CODE_DELETE_ALL:
                resource = R.string.str_all_deleted_successfully;
                break;
            case CODE_ASSIGN_TO_CLASS:
            case CODE_ASSIGN_TO_CLASSES:
            case CODE_ASSIGN_STUDENTS_TO_CLASSES:
                resource = R.string.str_assigned_successfully;
                break;
            case CODE_UN_ASSIGN_FROM_CLASS:
                resource = R.string.str_unassigned_successfully;
                break;
            case CODE_USER_SAVE:
                resource = R.string.str_saved_successfully;
                break;
            case CODE_LOGIN:
                resource = R.string.str_login_success;
                break;
            case CODE_RESET_PASSWORD:
                resource = R.string.str_reset_password_email_sent;
                break;
            case CODE_LESSON_DESCRIPTION:
                resource = R.string.str_update_lesson_description_success;
                break;
            default:
                // Any code not listed, including CODE_NEXT_LESSON, gets the generic success text.
                resource = R.string.str_operation_success;
                break;
        }
        return context.getString(resource);
    }

    /**
     * Message for a failed operation, by the code the presenter reported.
     */
    public static String getErrorMSGForCode(int code, Context context) {
        int resource;
        switch (code) {
            case CODE_ADD:
                resource = R.string.str_error_add;
                break;
            case CODE_UPDATE:
                resource = R.string.str_error_update;
                break;
            case CODE_DELETE:
            case CODE_DELETE_ALL:
            case CODE_DELETE_ATTENDANCE:
                resource = R.string.str_error_delete;
                break;
            case CODE_ASSIGN_TO_CLASS:
            case CODE_ASSIGN_TO_CLASSES:
            case CODE_ASSIGN_STUDENTS_TO_CLASSES:
            // Failing to unassign reuses the assign error text, while success has its own unassign
            // message.
            case CODE_UN_ASSIGN_FROM_CLASS:
                resource = R.string.str_error_assign;
                break;
            case CODE_USER_SAVE:
                resource = R.string.str_error_save_user;
                break;
            case CODE_LOGIN:
                resource = R.string.str_error_login;
                break;
            case CODE_RESET_PASSWORD:
                resource = R.string.str_error_reset_password;
                break;
            // The next-lesson code reports a load failure rather than an operation failure.
            case CODE_NEXT_LESSON:
                resource = R.string.str_error_load;
                break;
            default:
                // Codes with no specific error, including CODE_LESSON_DESCRIPTION, get the general
                // error text.
                resource = R.string.str_error_general;
                break;
        }
        return context.getString(resource);
    }

    //endregion
}
