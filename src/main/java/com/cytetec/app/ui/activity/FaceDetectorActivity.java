/*
 * Lets the user pick a photo from the gallery or take one with the camera, finds faces in it with
 * the Play Services vision FaceDetector, and cuts each face out as its own bitmap. The scan image
 * view opens a chooser that first checks storage or camera permissions. The chosen image comes
 * back through onActivityResult into scanFaces, which fills listOfBitmaps and listOfBitmapsNames
 * and shows a copy of the photo with an oval over each face. The next button saves those crops and
 * hands them to DetectedStudentsFacesDialog, whose finishAssign callback ends the activity with
 * RESULT_OK. The detector is built in onCreate and released in onDestroy.
 */
package com.cytetec.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.cytetec.app.R;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.ui.fragment.dialog.DetectedStudentsFacesDialog;
import com.cytetec.app.ui.listener.IFinishAssign;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that detects faces on a picked or captured photo
 * and crops them for assigning to students
 */
public class FaceDetectorActivity extends BaseActivity implements IFinishAssign {

    /**
     * Request code for a single-permission request; when onRequestPermissionsResult sees it
     * granted, it opens the camera.
     */
    private static final int REQUEST_WRITE_PERMISSION = 20;
    private static final String LOG_TAG = "FACE API";
    private static final String SAVED_INSTANCE_RESULT = "result";
    private static final String SAVED_INSTANCE_BITMAP = "bitmap";
    private static final String SAVED_INSTANCE_URI = "uri";

    @BindView(R.id.face_detection_img_view_image_result)
    ImageView faceDetectionImageViewResult;
    @BindView(R.id.face_detection_img_view_scan)
    ImageView faceDetectionImageScan;
    @BindView(R.id.face_detection_txt_view_next)
    TextView faceDetectionTxtViewNext;
    @BindView(R.id.face_detection_txt_view_tap_camera)
    TextView faceDetectionTxtViewTapCamera;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Copy of the scanned photo with ovals drawn over the detected faces; this is what the result
     * view shows, while the crops come from the undecorated decoded bitmap.
     */
    Bitmap editedBitmap;

    /**
     * Built once in onCreate with tracking off, since each scan is a single still image, and
     * released in onDestroy.
     */
    private FaceDetector detector;
    /**
     * One entry per face that was cropped without error, holding that face's index in the
     * detection result as text; onNextClicked only checks it for null and emptiness.
     */
    private ArrayList<String> listOfBitmapsNames;
    /**
     * Face crops from the latest scan, in detection order; both lists are replaced, not appended
     * to, on each scan.
     */
    List<Bitmap> listOfBitmaps;

    /**
     * Classroom id from the launching intent, -1 when the extra is absent; it is passed on to the
     * assign dialog.
     */
    private long classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detector);
        ButterKnife.bind(this);

        toolbar.setTitle(getString(R.string.str_add_from_photo));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation, shows any bitmap stored under SAVED_INSTANCE_BITMAP; the crop lists start
        // null again, so Next shows the no-faces error until a new scan runs.
        if (savedInstanceState != null) {
            editedBitmap = savedInstanceState.getParcelable (SAVED_INSTANCE_BITMAP);
            faceDetectionImageViewResult.setImageBitmap(editedBitmap);
        }
        classId = getIntent().getExtras().getLong("KEY_CLASSROOM_ID", -1);
        // Classification is on and landmarks are off; scanFaces reads only each face's position,
        // width and height.
        detector = new FaceDetector.Builder(getApplicationContext())
                .setTrackingEnabled(false)
                .setLandmarkType(com.google.android.gms.vision.face.FaceDetector.NO_LANDMARKS)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .build();
    }

    /**
     * The gallery needs read storage (request code 2005), while the camera needs both CAMERA and
     * WRITE_EXTERNAL_STORAGE (request code 2003). Below API 23 the picker opens directly;
     * otherwise, when a permission is missing, onRequestPermissionsResult opens the picker after
     * the user grants it.
     */
    @OnClick(R.id.face_detection_img_view_scan)
    public void onScanClicked() {
        String[] choiceItems = new String[]{getString(R.string.str_choice_from_gallery), getString(R.string.str_camera)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.str_pick));
        builder.setItems(choiceItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // getContext() is used because inside this listener 'this' refers to
                            // the listener, not the activity.
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2005);
                            } else {
                                GalleryUtils.openGallery(getContext());
                            }
                        } else {
                            GalleryUtils.openGallery(getContext());
                        }
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] permissionRequests = new String[]
                                {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // Both checks must pass; if either permission is missing, both are
                            // requested again together.
                            if (ContextCompat.checkSelfPermission(FaceDetectorActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(FaceDetectorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    GalleryUtils.openCamera(FaceDetectorActivity.this);
                            } else {
                                requestPermissions(permissionRequests, 2003);
                            }
                        } else {
                            GalleryUtils.openCamera(FaceDetectorActivity.this);
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Saves each crop through GalleryUtils.saveStudentProfileImage with its list index and
     * collects the returned strings, which the dialog receives together with classId. The dialog
     * reports back through finishAssign on this activity. If no scan has run yet, or the last scan
     * found or cropped no faces, an error toast is shown instead.
     */
    @OnClick(R.id.face_detection_txt_view_next)
    public void onNextClicked() {
        if (listOfBitmapsNames != null && listOfBitmaps != null && !listOfBitmapsNames.isEmpty()) {
            ArrayList<String> resizedListOfBitmapsNames = new ArrayList<>();
            // Iterates listOfBitmaps, not the names list, so i is the crop's position in that
            // list; when a crop failed, this differs from the detection index kept in
            // listOfBitmapsNames.
            for (int i = 0; i < listOfBitmaps.size(); i++) {
                resizedListOfBitmapsNames.add(GalleryUtils.saveStudentProfileImage (listOfBitmaps.get(i), 100, i, getContext()));
            }
            DetectedStudentsFacesDialog dialog = DetectedStudentsFacesDialog.newInstance(resizedListOfBitmapsNames, classId);
            dialog.setFinishAssign(this);
            dialog.show(getSupportFragmentManager(), "");
        } else {
            Toaster.error(getContext(), getString(R.string.str_error_no_detected_faces));
        }
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        // Only codes 20, 2003 and 2005 are acted on. Any other code falls to default and does nothing.
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GalleryUtils.openCamera(this);
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2003:
                // Results follow the order of the request array in onScanClicked: [0] is CAMERA
                // and [1] is WRITE_EXTERNAL_STORAGE, and both must be granted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    GalleryUtils.openCamera(this);
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GalleryUtils.openGallery (this);
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, is ignored, and the previous
     * scan stays in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (resultCode == RESULT_OK) {
            // 2: picked from gallery, 1: taken with camera
            switch (requestCode) {
                case 2:
                case 1:
                    faceDetectionTxtViewTapCamera.setVisibility(View.GONE);
                    // The gallery returns its image in the intent data, while the camera result is
                    // read from GalleryUtils.SAVED_URI instead of the intent.
                    Uri imageUri =
                            requestCode == 2 ?
                                    imageReturnedIntent.getData() :
                                    GalleryUtils.SAVED_URI;
                    // Any failure while decoding or scanning is caught here and reported with a
                    // toast and a log entry, so the activity stays open.
                    try {
                        scanFaces(imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to load Image", Toast.LENGTH_SHORT).show();
                        Log.e(LOG_TAG, e.toString());
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the image downsampled, draws it into a mutable copy of the same size, and runs
     * detection on that copy. For each face it then crops the region from the decoded bitmap and
     * draws a filled oval on the copy. Because both bitmaps have the same dimensions, face
     * coordinates apply to either one. If the detector is not operational or decoding returned
     * null, only the title changes and the lists keep their previous contents.
     */
    private void scanFaces(Uri imageUri) throws Exception {
        Bitmap bitmap = decodeBitmapUri(this, imageUri);
        registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
        if (detector.isOperational() && bitmap != null) {
            // A mutable bitmap is needed because the Canvas below draws into it; the decoded
            // bitmap is left unchanged.
            editedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            float scale = getResources().getDisplayMetrics().density;
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(editedBitmap);
            canvas.drawBitmap(bitmap, 0, 0, p);
            Frame frame = new Frame.Builder().setBitmap(editedBitmap).build();
            //This is where we perform the actual detection on the frame
            SparseArray<Face> faces = detector.detect(frame);
            toolbar.setTitle(getString(R.string.str_add_from_photo));
            // The lists are recreated on every scan that reaches detection, so crops from an
            // earlier photo are dropped.
            listOfBitmapsNames = new ArrayList<>();
            listOfBitmaps = new ArrayList<>();
            for (int index = 0; index < faces.size(); index++) {
                Face face = faces.valueAt(index);
                //upper left of cut-slice
                try {
                    // The top-left corner is clamped to 0, and the width and height are
                    // limited so a face box that runs past the right or bottom edge is cut
                    // at the bitmap edge.
                    int left = (int) face.getPosition().x < 0 ? 0 : (int) face.getPosition().x;
                    int top = (int) face.getPosition().y < 0 ?  0 : (int) face.getPosition().y;
                    // Example: a 600x600 bitmap with a face at x=550 and width 100 gives left 550
                    // and a crop width of min(100, 600-550) = 50.
                    Bitmap resultBitmap = Bitmap.createBitmap(
                            bitmap,
                            left,
                            top,
                            Math.min((int) face.getWidth(), bitmap.getWidth() - left),
                            Math.min((int) face.getHeight(), bitmap.getHeight() - top));
                    // If createBitmap throws, neither list gets an entry for this face, so the
                    // names can skip numbers, e.g. "0", "2".
                    listOfBitmapsNames.add(index + "");
                    listOfBitmaps.add(resultBitmap);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                // The oval uses the raw, unclamped face box, and the Canvas clips any part outside
                // the bitmap. It is drawn on the copy after the crop was taken from the decoded
                // bitmap, so no oval appears in a crop.
                RectF drawingRectangle = new RectF(
                    face.getPosition().x,
                    face.getPosition().y,
                    face.getPosition().x + face.getWidth(),
                    face.getPosition().y + face.getHeight());
                //here we draw the ellipse surrounding the detected face
                p.setColor(ResourcesCompat.getColor(getResources(), R.color.whiteGrayTransparent, null));
                p.setTextSize((int) (14 * scale));
                p.setStyle(Paint.Style.FILL);
                canvas.drawOval(drawingRectangle, p);
            }
            // With zero faces the result view keeps whatever it showed before; only the title
            // changes.
            if (faces.size() == 0) {
                toolbar.setTitle(R.string.nothing_to_scan);
            } else {
                faceDetectionImageViewResult.setImageBitmap (editedBitmap);
                // The title is the string resource followed directly by the count, with no
                // separator added here.
                toolbar.setTitle (getString(R.string.number_detected_faces) + faces.size());
            }
        } else {
            toolbar.setTitle(R.string.detector_error);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
    }

    /**
     * Deletes the folder returned by GalleryUtils.getListOfStudentsImagesDirectory, then releases
     * the detector's native resources.
     */
    @Override
    protected void onDestroy () {
        super.onDestroy();
        GalleryUtils.deleteFolderWithFiles (GalleryUtils.getListOfStudentsImagesDirectory());
        this.detector.release();
    }

    /**
     * Returns the activity itself; used from the dialog listener in onScanClicked, where 'this'
     * refers to the listener.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Decodes in two passes. The first reads only the bounds; the second decodes pixels with
     * inSampleSize set to the smaller of the width and height ratios to 600. Example: 2400x1800
     * gives min(4, 3) = 3, which BitmapFactory rounds down to 2, giving 1200x900. An image under
     * 600 on either side gives 0, which BitmapFactory treats as 1. Each pass opens a new stream
     * because the first stream is consumed.
     */
    private Bitmap decodeBitmapUri(Context ctx, Uri uri) throws FileNotFoundException {
        int targetW = 600;
        int targetH = 600;
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(ctx.getContentResolver().openInputStream(uri), null, bmOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        return BitmapFactory.decodeStream(ctx.getContentResolver().openInputStream(uri), null, bmOptions);
    }

    /**
     * The home (up) button acts like the back button, and the event still goes on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected (item);
    }

    /**
     * Called by DetectedStudentsFacesDialog when assigning is done; returns RESULT_OK with an
     * empty intent to the caller and closes.
     */
    @Override
    public void finishAssign () {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
