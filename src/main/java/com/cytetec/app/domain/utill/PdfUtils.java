/*
 * Renders Android views into a PDF file. PdfBuilder collects a context, the list of views and a
 * file name, and build() hands them to the constructor. The constructor does all the work at once:
 * it makes the output folder, draws each view on its own page and writes the file before
 * returning. The context must be an Activity, because both the builder and the constructor cast it
 * to read display metrics. drawPage is a separate static path that inflates one layout and writes
 * a single-page file to a fixed folder. Failures are only logged, so neither path tells the caller
 * whether a file was written.
 */
package com.cytetec.app.domain.utill;

import android.app.Activity;
import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PdfUtils {

    private Context context;
    List<View> pages ;
    /**
     * Subfolder under GalleryUtils.getOutputDataDirectory() where the constructor writes; mkdirs
     * creates it on first use.
     */
    public static final String PDF_DIRECTORY = "PDF_DIRECTORY";
    private String fileName;
    private String filePath;

    public Context getContext() {
        return context;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }


    public static class PdfBuilder {
        private Context context;
        List<View> pages;
        private String fileName;
        private int width;
        private int height;

        public PdfBuilder(Context context, List<View> pages) {
            super();
            this.context = context;
            this.pages = pages;
            // Default name is "TK" plus the current milliseconds; builders created in the same
            // millisecond get the same name, and setFileName replaces it.
            this.fileName = "TK" + System.currentTimeMillis() + ".pdf";
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            height = displaymetrics.heightPixels;
            width = displaymetrics.widthPixels;
        }

        public PdfBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public PdfBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public PdfBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public synchronized PdfUtils build() {
            return new PdfUtils(this);
        }
    }

    public PdfUtils(PdfBuilder builder) {

        this.context = builder.context;
        this.pages = builder.pages;
        this.fileName = builder.fileName;

        File folder = new File(GalleryUtils.getOutputDataDirectory(), PDF_DIRECTORY);
        if (!folder.exists())
            folder.mkdirs();

        File myFile = new File(folder.getAbsolutePath(), fileName);

        // These attributes go to PrintedPdfDocument, but each page below is started with its own
        // PageInfo, and that PageInfo sets the page dimensions.
        PrintAttributes printAttrs = new PrintAttributes.Builder().
                setColorMode(PrintAttributes.COLOR_MODE_COLOR).
                setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                setResolution(new PrintAttributes.
                        Resolution("zooey", Context.PRINT_SERVICE, 450, 700)).
                setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                build();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        PdfDocument document = new PrintedPdfDocument(context,printAttrs);

        for (int i = 0;i<pages.size(); i++) {
            // Every page is 1920 by 1000 regardless of the A4 media size, numbered from 1 in list
            // order.
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(1920, 1000, i+1).create());
            // Moves the origin 10 right and 10 down, so each view is drawn with a small inset.
            page.getCanvas().translate(10, 10);
            // With UNSPECIFIED the mode bits are zero, so each spec int equals the plain canvas
            // size, e.g. 1920 for this page width. That is why passing the same values to layout
            // yields a 1920 by 1000 box.
            int measuredWidth = View.MeasureSpec.makeMeasureSpec(page.getCanvas().getWidth(), View.MeasureSpec.UNSPECIFIED);
            int measuredHeight = View.MeasureSpec.makeMeasureSpec(page.getCanvas().getHeight(), View.MeasureSpec.UNSPECIFIED);
            pages.get(i).measure(measuredWidth, measuredHeight);
            // layout sets the size that getWidth and getHeight report, so it must follow measure
            // and precede draw.
            pages.get(i).layout(0,0, measuredWidth, measuredHeight);
            Log.i("draw view"," content size: "+ pages.get(i).getWidth() + " / " +pages.get(i).getHeight() );
            pages.get(i).draw(page.getCanvas());
            page.getCanvas().translate(0, pages.get(i).getHeight());
            document.finishPage(page);
        }

        // If the file cannot be opened, the document is closed and the constructor returns with no
        // file written.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            document.close();
            return;
        }

        try {
            document.writeTo(fos);
            document.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("done",""+myFile.getAbsolutePath().toString());
    }
    /**
     * Inflates layoutID, takes the child viewID from it and writes that child as one landscape
     * page numbered i into a timestamped file. viewID must exist in the layout, because
     * findViewById would otherwise return null and measure would throw.
     */
    public static void drawPage(Context context, int layoutID, int viewID,int i)
    {
        File d = new File("/mnt/sdcard/test/");
        if (!d.exists())
            d.mkdirs();

        File myFile = new File("/mnt/sdcard/test", "filename"+System.currentTimeMillis()+".pdf");

        PrintAttributes printAttrs = new PrintAttributes.Builder().
                setColorMode(PrintAttributes.COLOR_MODE_COLOR).
                setMediaSize(PrintAttributes.MediaSize.ISO_A4.asLandscape()).
                setResolution(new PrintAttributes.
                        Resolution("zooey", Context.PRINT_SERVICE, 450, 700)).
                setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                build();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        PdfDocument document = new PrintedPdfDocument(context,printAttrs);

        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(1800, 1600, i).create());
        page.getCanvas().translate(10, 10);


        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                1800,
                1600
        );

        LinearLayout mtempLinear = new LinearLayout(context);
        mtempLinear.setLayoutParams(lp);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mview = inflater.inflate(layoutID, null);
        mview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        View contentView = mview.findViewById(viewID);

        // EXACTLY forces the content view to fill the whole 1800 by 1600 canvas. These spec ints
        // carry the mode bits and are not plain sizes, which is why layout below uses
        // getMeasuredWidth and getMeasuredHeight instead.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(page.getCanvas().getWidth(), View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(page.getCanvas().getHeight(), View.MeasureSpec.EXACTLY);
        Log.d("TAG", "drawPage: "+measuredHeight+" : "+measuredWidth);
        contentView.measure(measuredWidth, measuredHeight);
        contentView.layout(0,
                0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());

        Log.i("draw view"," content size: "+ contentView.getWidth() + " / " +contentView.getHeight() );

        contentView.draw(page.getCanvas());

        page.getCanvas().translate(0,contentView.getHeight() );

        document.finishPage(page);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(myFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            document.close();
            return;
        }

        try {

            document.writeTo(fos);
            document.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


        Log.i("done",""+myFile.getAbsolutePath().toString());
    }

}
