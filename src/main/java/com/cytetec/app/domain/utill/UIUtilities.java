/*
 * Static helpers for Android screens: they cache built-in default images as byte arrays so stored
 * images can be recognised as defaults, map seat positions to grid cells, build plain-color and
 * rounded bitmaps, translate behavior icon names to bitmaps and resource ids back to names, and
 * pick or tint classroom colors. The six byte-array fields are filled lazily the first time their
 * getter runs, then shared by every later caller for the life of the process. Each resized getter
 * decodes the matching plain array and re-encodes it through Utils, so calling it also fills the
 * plain cache. Most public methods are static synchronized, so those calls share the class lock.
 */
package com.cytetec.app.domain.utill;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.parse.ParseUser;
import com.cytetec.app.BuildConfig;
import com.cytetec.app.R;

import java.util.Arrays;

public class UIUtilities {
    /**
     * Encoded default images, null until the matching getter first runs and never reset
     * afterwards, so the resources seen through the first call's Context decide their content.
     */
    private static byte[] DEFAULT_IMAGE_OLD_CLASSROOM;
    private static byte[] DEFAULT_IMAGE_OLD_CLASSROOM_RESIZED;
    private static byte[] DEFAULT_IMAGE_OLDEST_CLASSROOM;
    private static byte[] DEFAULT_IMAGE_OLDEST_CLASSROOM_RESIZED;
    private static byte[] DEFAULT_IMAGE_OLD_STUDENT;
    private static byte[] DEFAULT_IMAGE_OLD_STUDENT_RESIZED;


    /**
     * Loads classroom_default, which must be a BitmapDrawable or the cast throws
     * ClassCastException, and encodes its bitmap with Utils.convertBitmapToByteArray.
     */
    public static byte[] getDefaultImageOldClassroom(final Context context)
    {
        // Once filled, every later call returns this same array instance, so a caller that writes
        // into it changes what later comparisons see.
        if (DEFAULT_IMAGE_OLD_CLASSROOM == null)
        {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.classroom_default, null);
            DEFAULT_IMAGE_OLD_CLASSROOM = Utils.convertBitmapToByteArray(bitmapDrawable.getBitmap());
        }

        return DEFAULT_IMAGE_OLD_CLASSROOM;
    }

    /**
     * Decodes the plain classroom default to a Bitmap and encodes it again, giving a second byte
     * form of the same picture that may differ byte for byte from the plain one, which is why
     * isDefaultClassroomImage checks both.
     */
    public static byte[] getDefaultImageOldClassroomResized(final Context context)
    {
        if (DEFAULT_IMAGE_OLD_CLASSROOM_RESIZED == null)
        {
            Bitmap bitmap = Utils.getBitmabFromByteArray(getDefaultImageOldClassroom(context));
            DEFAULT_IMAGE_OLD_CLASSROOM_RESIZED = Utils.convertBitmapToByteArray(bitmap);
        }

        return DEFAULT_IMAGE_OLD_CLASSROOM_RESIZED;
    }

    /**
     * Same lazy load as the public classroom getter but from ic_classroom_default, and reached
     * only through isDefaultClassroomImage.
     */
    private static byte[] getDefaultImageOldestClassroom(final Context context)
    {
        if (DEFAULT_IMAGE_OLDEST_CLASSROOM == null)
        {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_classroom_default, null);
            DEFAULT_IMAGE_OLDEST_CLASSROOM = Utils.convertBitmapToByteArray(bitmapDrawable.getBitmap());
        }

        return DEFAULT_IMAGE_OLDEST_CLASSROOM;
    }

    /**
     * Decode-and-re-encode form of the ic_classroom_default bytes, cached like the others.
     */
    private static byte[] getDefaultImageOldestClassroomResized(final Context context)
    {
        if (DEFAULT_IMAGE_OLDEST_CLASSROOM_RESIZED == null)
        {
            Bitmap bitmap = Utils.getBitmabFromByteArray(getDefaultImageOldestClassroom(context));
            DEFAULT_IMAGE_OLDEST_CLASSROOM_RESIZED = Utils.convertBitmapToByteArray(bitmap);
        }

        return DEFAULT_IMAGE_OLDEST_CLASSROOM_RESIZED;
    }

    /**
     * Student default from old_student_default, loaded once and reached only through
     * isOldDefaultStudentImage.
     */
    private static byte[] getDefaultImageOldStudent(Context context)
    {
        if (DEFAULT_IMAGE_OLD_STUDENT == null)
        {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.old_student_default, null);
            DEFAULT_IMAGE_OLD_STUDENT = Utils.convertBitmapToByteArray(bitmapDrawable.getBitmap());
        }

        return DEFAULT_IMAGE_OLD_STUDENT;
    }

    private static byte[] getDefaultImageOldStudentResized(Context context)
    {
        if (DEFAULT_IMAGE_OLD_STUDENT_RESIZED == null)
        {
            Bitmap bitmap = Utils.getBitmabFromByteArray(getDefaultImageOldStudent(context));
            DEFAULT_IMAGE_OLD_STUDENT_RESIZED = Utils.convertBitmapToByteArray(bitmap);
        }

        return DEFAULT_IMAGE_OLD_STUDENT_RESIZED;
    }

    /**
     * The cast requires an AppCompatActivity, and getSupportActionBar must return non-null,
     * meaning the activity has an action bar.
     */
    public static synchronized void setTitleBar(Activity activity, String title) {
        ((AppCompatActivity) activity).getSupportActionBar().setTitle(title);
    }

    /**
     * Same as the String overload, but the title comes from a string resource id.
     */
    public static synchronized void setTitleBar(Activity activity, int stringId) {
        ((AppCompatActivity) activity).getSupportActionBar().setTitle(stringId);
    }

    /**
     * Seats are numbered row by row with BuildConfig.SEATS_MAX_COLUMN_NUMBERS per row; with 6
     * columns, position 14 gives column 14 % 6 = 2.
     */
    public static synchronized int calculateColumn(int position) {
        return position % BuildConfig.SEATS_MAX_COLUMN_NUMBERS;
    }

    /**
     * Integer division pairs with calculateColumn: with 6 columns, position 14 gives row 2, and
     * column + row * 6 gives 14 back. Position -1 gives row 0 and column -1.
     */
    public static synchronized int calculateRow(int position) {
        return position / BuildConfig.SEATS_MAX_COLUMN_NUMBERS;
    }

    /**
     * Requires a logged-in Parse user, since ParseUser.getCurrentUser returns null when none is
     * cached and the call then throws NullPointerException.
     */
    public static synchronized String getObjectId() {
        return getCurrentUser().getObjectId();
    }

    public static synchronized ParseUser getCurrentUser() {
        return ParseUser.getCurrentUser();
    }

    /**
     * Fills the whole width by height area with one color. RGB_565 has no alpha channel, so the
     * result has no transparency, and a null color fails when unboxed for setColor.
     */
    public static synchronized Bitmap getThumbnail(Integer color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRect(new Rect(0, 0, width, height), paint);
        return bitmap;
    }

    /**
     * True when the bytes equal any of the four cached classroom defaults, compared element by
     * element with Arrays.equals. The first call decodes and encodes both classroom drawables, so
     * it costs more than later calls.
     */
    public static synchronized boolean isDefaultClassroomImage(Context context, byte[] image) {
        return  Arrays.equals(image, getDefaultImageOldClassroom(context))
                || Arrays.equals(image, getDefaultImageOldestClassroom(context))
                || Arrays.equals(image, getDefaultImageOldestClassroomResized(context))
                || Arrays.equals(image, getDefaultImageOldClassroomResized(context));
    }

    /**
     * Same byte comparison as the classroom check, against the plain and re-encoded student
     * defaults.
     */
    public static synchronized boolean isOldDefaultStudentImage(Context context, byte[] image) {
        return Arrays.equals(image, getDefaultImageOldStudent(context))
                || Arrays.equals(image, getDefaultImageOldStudentResized(context));
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size whose corners outside a rounded rectangle of
     * radius pixels are transparent; the source bitmap is only read.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Any opaque color works here, because under SRC_IN only the alpha already drawn decides
        // which source pixels survive.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = radius;

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so the area outside the rounded rectangle
        // stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // This rounded rectangle is the mask; radius is used for both x and y, so 10 gives
        // circular corners of 10 px.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // Keep only the parts of the source bitmap that fall inside the rounded rectangle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Using the same rect as source and destination copies pixels one to one without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static Drawable getDrawable(Context context, int color) {
        // The drawable is mutated first, so its stroke color is not shared with other users of
        // that same resource.
        GradientDrawable gradientDrawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_green_rectangle, null).mutate();
        // getDimensionPixelOffset truncates the dimension to whole pixels, e.g. 2.6 px gives a 2
        // px stroke.
        gradientDrawable.setStroke(context.getResources().getDimensionPixelOffset(R.dimen.rectangle_border_width), color);
        return gradientDrawable;
    }

    /**
     * Matches the stored icon name to its drawable ignoring case and decodes a fresh bitmap on
     * each call; a null or unknown name returns null, since equalsIgnoreCase(null) is false.
     */
    public static synchronized Bitmap getBehaviorIcon(Context context, String icon) {
        if ("P_general_good".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_general_good);
        } else if ("P_GoodProgress".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_goodprogress);
        } else if ("P_homework_onTime".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_homework_ontime);
        } else if ("P_participate_inClass".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_participate_inclass);
        } else if ("P_Charming".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_charming);
        } else if ("P_Creative".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_creative);
        } else if ("P_Dress_Code".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_dress_code);
        } else if ("P_Great_Homework".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_great_homework);
        } else if ("P_Helpful".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.p_helpful);
        } else if ("N_chatty".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_chatty);
        } else if ("N_Fighting".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_fighting);
        } else if ("N_general_bad".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_general_bad);
        } else if ("N_homework_issue".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_homework_issue);
        } else if ("N_Always_Late".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_always_late);
        } else if ("N_Bad_Progress".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_bad_progress);
        } else if ("N_Dress_Code".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_dress_code);
        } else if ("N_Gloomy".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_gloomy);
        } else if ("N_Smoking".equalsIgnoreCase(icon)) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.n_smoking);
        } else {
            return null;
        }
    }

    /**
     * Inverse of getBehaviorIcon: each drawable id maps to a name that getBehaviorIcon accepts, so
     * a name survives the round trip, though getBehaviorIcon also accepts other letter cases.
     * Unlisted ids give null.
     */
    public static synchronized String getBehaviorIconName(int resourceId) {
        switch (resourceId) {
            case R.drawable.n_chatty:
                return "N_chatty";
            case R.drawable.n_fighting:
                return "N_Fighting";
            case R.drawable.n_general_bad:
                return "N_general_bad";
            case R.drawable.n_homework_issue:
                return "N_homework_issue";
            case R.drawable.n_always_late:
                return "N_Always_Late";
            case R.drawable.n_bad_progress:
                return "N_Bad_Progress";
            case R.drawable.n_dress_code:
                return "N_Dress_Code";
            case R.drawable.n_gloomy:
                return "N_Gloomy";
            case R.drawable.n_smoking:
                return "N_Smoking";

            case R.drawable.p_goodprogress:
                return "P_GoodProgress";
            case R.drawable.p_homework_ontime:
                return "P_homework_onTime";
            case R.drawable.p_general_good:
                return "P_general_good";
            case R.drawable.p_participate_inclass:
                return "P_participate_inClass";
            case R.drawable.p_charming:
                return "P_Charming";
            case R.drawable.p_creative:
                return "P_Creative";
            case R.drawable.p_dress_code:
                return "P_Dress_Code";
            case R.drawable.p_great_homework:
                return "P_Great_Homework";
            case R.drawable.p_helpful:
                return "P_Helpful";

            default:
                return null;
        }
    }

    /**
     * Maps a stored color index 0 to 24 to its classroom_background resource; any other index,
     * negative or above 24, falls back to index 0. The int color is returned boxed as Integer.
     */
    public static synchronized Integer getClassroomColor(final Context context, int color) {
        switch (color) {
            case 0:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_0, null);
            case 1:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_1, null);
            case 2:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_2, null);
            case 3:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_3, null);
            case 4:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_4, null);
            case 5:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_5, null);
            case 6:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_6, null);
            case 7:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_7, null);
            case 8:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_8, null);
            case 9:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_9, null);
            case 10:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_10, null);
            case 11:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_11, null);
            case 12:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_12, null);
            case 13:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_13, null);
            case 14:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_14, null);
            case 15:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_15, null);
            case 16:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_16, null);
            case 17:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_17, null);
            case 18:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_18, null);
            case 19:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_19, null);
            case 20:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_20, null);
            case 21:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_21, null);
            case 22:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_22, null);
            case 23:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_23, null);
            case 24:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_24, null);
            default:
                return ResourcesCompat.getColor(context.getResources(), R.color.classroom_background_0, null);
        }
    }

    /**
     * Multiplies each RGB channel by factor and keeps alpha. A factor below 1 darkens the color.
     * Values above 255 are lowered to 255, e.g. 200 * 1.5 = 300 gives 255. Negative results are
     * raised to 0.
     */
    public static int lightColor(int color, float factor) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The cast truncates toward zero before clamping, e.g. red 101 with factor 0.5 gives 50.5
        // and then 50.
        return Color.argb(alpha, Math.min(Math.max((int) (red * factor), 0), 255),
                Math.min(Math.max((int) (green * factor), 0), 255),
                Math.min(Math.max((int) (blue * factor), 0), 255));
    }

    /**
     * Scales only alpha, rounding to nearest, e.g. 255 with factor 0.5 gives 127.5 and then 128;
     * red, green and blue stay as they are. No clamping is done, so a factor from 0 to 1 keeps
     * alpha within 0 to 255.
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
