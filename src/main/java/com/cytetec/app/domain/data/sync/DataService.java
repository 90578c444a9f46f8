/*
 * Runs a sync as a chain of step services, each of which reports back through complete(). sync()
 * starts only the upload. From then on, each complete() call records the next mode, destroys the
 * step that just finished and starts the following one. The constructor builds all five services
 * up front and passes this object to each one as their IDataService, which is how they reach
 * complete(). Any service code that matches none of the first four steps ends the chain by telling
 * the view that the sync finished.
 */
package com.cytetec.app.domain.data.sync;

import android.util.Log;

public class DataService implements IDataService {
    private final String TAG = DataService.class.getSimpleName();
    private UploadService upload;
    private UploadImagesService uploadImages;
    private DownloadService download;
    private DownloadImagesService downloadImages;
    private DeleteImagesService delete;
    private int limit;
    private int mode;
    /**
     * Each step service gets this instance as its IDataService; limit goes only to the upload and
     * download services and to the later download.start call.
     */
    public DataService(IDataServiceView view, int limit) {
        this.upload = new UploadService(view, this, limit);
        this.uploadImages = new UploadImagesService(view, this);
        this.download = new DownloadService(view, this, limit);
        this.downloadImages = new DownloadImagesService(view, this);
        this.delete = new DeleteImagesService(view, this);
        this.limit = limit;
        // getMode() reports upload until the first complete() call, and sync() does not reset it.
        this.mode = MODE_UPLOAD;
    }

    public UploadService getUpload() {
        return upload;
    }

    public UploadImagesService getUploadImages() {
        return uploadImages;
    }

    public DownloadService getDownload() {
        return download;
    }

    public DownloadImagesService getDownloadImages() {
        return downloadImages;
    }

    public DeleteImagesService getDelete() {
        return delete;
    }

    public void sync(){
        upload.start();
    }

    /**
     * Progress total: the upload and download counts plus the delete service's DAO count, which is
     * 2; the two image transfer services add nothing.
     */
    public int getNumberOfComponent(){
        return upload.getNumberOfComponent()+download.getNumberOfComponent()+delete.getNumberOfComponent();
    }
    public int getMode() {
        return mode;
    }
    // Modes run in order: 1 upload, 2 download, 4 upload images, 3 delete images, 5 download images
    @Override
    public void complete(int service) {
        // Each branch sets mode before destroying and starting services, so getMode() already
        // names the new step when the next service begins.
        if(COMPLETE_UPLOAD == service){
            mode = MODE_DOWNLOAD;
            upload.destroy();
            // Download begins with the constructor's limit and a second argument of 0.
            download.start(limit, 0);
        }else{
            if(COMPLETE_DOWNLOAD == service){
                mode = MODE_UPLOAD_IMAGES;
                download.destroy();
                // The image upload and image download steps call init() before start(); the other
                // steps only call start().
                uploadImages.init();
                uploadImages.start();
            }else{
                if(COMPLETE_UPLOAD_IMAGES == service){
                    mode = MODE_DELETE_IMAGES;
                    uploadImages.destroy();
                    delete.start();
                }else{
                    if(COMPLETE_DELETE_IMAGES == service){
                        mode = MODE_DOWNLOAD_IMAGES;
                        delete.destroy();
                        downloadImages.init();
                        downloadImages.start();
                    }else{
                        // Reached for COMPLETE_DOWNLOAD_IMAGES or any unmatched code: the last
                        // service is torn down and the view, read through that service's
                        // package-visible field, is told that the sync finished.
                        downloadImages.destroy();
                        downloadImages.view.finishSync();
                        Log.i(TAG, "Sync. Complete");
                    }
                }
            }
        }
    }
    /**
     * Destroys every step service, including the delete service.
     */
    public void destroy() {
        // Unlike complete(), this leaves mode unchanged.
        upload.destroy();
        uploadImages.destroy();
        download.destroy();
        downloadImages.destroy();
        delete.destroy();
    }
}
