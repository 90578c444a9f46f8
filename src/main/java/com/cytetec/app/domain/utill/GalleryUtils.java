/*
 * Starts the gallery or the camera for a result on the Activity behind a Context; the camera
 * writes to a uri kept in SAVED_URI for the result handler to read. Folders are resolved from
 * CyteTecApplication.getContext(): a data folder under external files, or internal files when
 * external storage is unavailable, and a cache folder for face crops. Face crops are scaled,
 * written as JPEG and returned as paths. Images are decoded from a content uri or a file and then
 * rotated or mirrored to match their EXIF orientation.
 */
package com.cytetec.app.domain.utill;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.cytetec.app.CyteTecApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picking and taking pictures, the app's data folder, and the temporary folder of face crops
 * used while students are added from a photo.
 */
public final class GalleryUtils {

    private static final String TAG = GalleryUtils.class.getSimpleName();

    /**
     * Request codes of the two pickers, as FaceDetectorActivity.onActivityResult reads them.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Differs from REQUEST_CODE_CAMERA, so the result handler can tell the two pickers apart.
     */
    public static final int REQUEST_CODE_GALLERY = 2;

    /**
     * Folder (inside the app's external files folder) holding exports, backups, logs and PDFs.
     */
    public static final String OUTPUT_DATA_DIRECTORY = "Cytetec";
    /**
     * Name of the face crop folder inside the cache folder; the camera's fallback file also goes
     * there.
     */
    private static final String STUDENTS_IMAGES_DIRECTORY = "students_images";

    /**
     * Authority of a FileProvider, used for the camera's output file only when the media store
     * cannot give a location.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * Where the last camera capture is written; read back when the camera returns.
     */
    public static Uri SAVED_URI;

    private static final int STUDENT_IMAGE_MAX_SIDE = 400;

    private GalleryUtils() {
    }

    //region pickers

    public static void openGallery(Context context) {
        // Unwraps ContextWrapper layers; a Context with no Activity behind it cannot receive
        // onActivityResult, so the call stops here.
        Activity activity = findActivity(context);
        if (activity == null) {
            Log.e(TAG, "openGallery: no activity to return the picture to");
            return;
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        try {
            // ACTION_PICK on the media store is tried first. When no app handles it,
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE is tried, and when that fails too only a
            // log entry is left.
            activity.startActivityForResult(pick, REQUEST_CODE_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(content, REQUEST_CODE_GALLERY);
            } catch (ActivityNotFoundException e1) {
                Log.e(TAG, "openGallery: no gallery app");
            }
        }
    }

    /**
     * Starts the camera writing into a new image location, kept in {@link #SAVED_URI}.
     */
    public static void openCamera(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            Log.e(TAG, "openCamera: no activity to return the picture to");
            return;
        }
        // Replaces the uri of any earlier capture; when it is null the camera still starts, but
        // without an output location.
        SAVED_URI = createCaptureUri(activity);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (SAVED_URI != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, SAVED_URI);
            // Lets the camera app write to and read the content uri.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivityForResult(capture, REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openCamera: no camera app");
        }
    }

    private static Uri createCaptureUri(Context context) {
        // The millisecond timestamp gives each capture its own name.
        String name = "capture_" + System.currentTimeMillis() + ".jpg";
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The insert creates a media store entry whose uri the camera writes into; a null
            // result or a RuntimeException such as a SecurityException falls through to the file
            // route.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                return uri;
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "createCaptureUri: media store: " + e.getMessage());
        }

        // The fallback file is placed in the face crop folder but is not created here.
        File directory = getListOfStudentsImagesDirectory();
        File file = new File(directory, name);
        // Older versions accept a file uri passed to the camera; from Android N on, a FileProvider
        // content uri is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        try {
            // Throws IllegalArgumentException when no provider with this authority is declared or
            // the folder is not among its paths; the camera then gets no output uri.
            return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "createCaptureUri: no file provider: " + e.getMessage());
            return null;
        }
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        // Walks down through base contexts until it reaches an Activity or a Context that wraps
        // nothing; e.g. a ContextThemeWrapper around an Activity resolves to that Activity.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    //endregion

    //region folders

    /**
     * The app's data folder, created if needed.
     */
    public static File getOutputDataDirectory() {
        Context context = CyteTecApplication.getContext();
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files folder is used instead.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File directory = new File(base, OUTPUT_DATA_DIRECTORY);
        // A failed mkdirs is logged and the File is returned anyway.
        if (!directory.exists() && !directory.mkdirs()) {
            Log.w(TAG, "getOutputDataDirectory: could not create " + directory);
        }
        return directory;
    }

    /**
     * Path of the folder that holds {@link #getOutputDataDirectory()}, ending with a separator, so
     * SDPath() + getOutputDataDirectory().getName() is the data folder's full path.
     */
    public static String SDPath() {
        File parent = getOutputDataDirectory().getParentFile();
        // The data folder is built inside base, so its parent is base and the empty fallback is
        // not reached; a separator is added only when the path lacks one.
        String path = parent != null ? parent.getAbsolutePath() : "";
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /**
     * Temporary folder of face crops, in the cache; deleted when the face screen closes.
     */
    public static File getListOfStudentsImagesDirectory() {
        // Lives under getCacheDir(), which Android may clear when storage runs low.
        File directory = new File(CyteTecApplication.getContext().getCacheDir(), STUDENTS_IMAGES_DIRECTORY);
        if (!directory.exists() && !directory.mkdirs()) {
            Log.w(TAG, "getListOfStudentsImagesDirectory: could not create " + directory);
        }
        return directory;
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static boolean deleteFolderWithFiles(File directory) {
        // FileUtilities.delete also returns true for a folder that is already gone.
        return FileUtilities.getCurrentInstance().delete(directory);
    }

    //endregion

    //region images

    /**
     * Saves one face crop, scaled to at most 400 pixels a side, as JPEG of the given quality into
     * the student images folder. Returns its absolute path, or null when it could not be written.
     */
    public static String saveStudentProfileImage(Bitmap bitmap, int quality, int index, Context context) {
        if (bitmap == null) {
            return null;
        }
        File directory = getListOfStudentsImagesDirectory();
        // Named by index, so saving the same index again replaces the earlier crop.
        File file = new File(directory, "student_" + index + ".jpg");
        Bitmap scaled = Utils.scaleToMaxSide(bitmap, STUDENT_IMAGE_MAX_SIDE);
        // Clamps quality to the 0..100 range compress accepts; e.g. 120 becomes 100 and -5 becomes
        // 0.
        int jpegQuality = Math.max(0, Math.min(100, quality));
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // When compress fails, null is returned and the file already opened for writing is
            // left in place.
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)) {
                Log.e(TAG, "saveStudentProfileImage: compress failed for " + index);
                return null;
            }
        } catch (IOException e) {
            Log.e(TAG, "saveStudentProfileImage: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Decodes the image at uri (a content uri, an absolute path, or a name inside directory) and
     * turns it upright according to its EXIF orientation. Null when it cannot be read.
     */
    public static Bitmap getCorrectlyOrientedImage(Uri uri, File directory) {
        if (uri == null) {
            return null;
        }
        // Content uris are read through the content resolver; any other uri is treated as a file
        // path.
        if ("content".equals(uri.getScheme())) {
            Context context = CyteTecApplication.getContext();
            Bitmap bitmap;
            // A null stream or undecodable data gives a null bitmap, which rotate returns as null.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "getCorrectlyOrientedImage: " + e.getMessage());
                return null;
            }
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            // ExifInterface can read an InputStream only from API 24 on, so on older versions a
            // content image stays as decoded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The stream is opened again because decoding consumed the first one.
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in != null) {
                        orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "getCorrectlyOrientedImage: exif: " + e.getMessage());
                }
            }
            return rotate(bitmap, orientation);
        }

        // getPath drops the scheme of a file uri; a uri without a path falls back to its whole
        // string.
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        File file = new File(path);
        // A relative name such as student_3.jpg, as saveStudentProfileImage writes it, is looked
        // up inside directory.
        if (!file.isAbsolute() && directory != null) {
            file = new File(directory, path);
        }
        if (!file.isFile()) {
            Log.e(TAG, "getCorrectlyOrientedImage: no file " + file);
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            // If the orientation cannot be read, the failure is logged and the image is returned
            // as decoded.
            orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "getCorrectlyOrientedImage: exif: " + e.getMessage());
        }
        return rotate(bitmap, orientation);
    }

    /**
     * Returns the same bitmap for a normal or unknown orientation and a new bitmap otherwise.
     */
    static Bitmap rotate(Bitmap bitmap, int orientation) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // Transpose is a 90 degree turn followed by a horizontal mirror; transverse does
                // the same with 270.
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(270);
                matrix.postScale(-1, 1);
                break;
            default:
                return bitmap;
        }
        // Filtering smooths the pixels while the matrix is applied; a turn by 90 or 270 swaps
        // width and height in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    //endregion
}
