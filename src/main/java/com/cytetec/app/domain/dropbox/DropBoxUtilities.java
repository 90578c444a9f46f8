package com.cytetec.app.domain.dropbox;

import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that run Dropbox file operations through the shared client, so a Dropbox session
 * must be set up first or each call throws IllegalStateException.
 */
public class DropBoxUtilities {

    /**
     * upload a file to dropbox.
     *
     * @param publicationFile - the media pdf file.
     * @param clientFolder    - the client's folder name.
     * @throws Exception
     */
    public static FileMetadata upload(File publicationFile, String clientFolder) throws Exception {
        // A null file uploads nothing and returns null instead of throwing.
        if (publicationFile != null) {
            String fileName = publicationFile.getName();

            DbxClientV2 dbxClient = DropboxClientUtility.getClient();

            // The stream is closed by try-with-resources even when the upload fails.
            try (InputStream in = new FileInputStream(publicationFile)) {
                // ADD mode with autorename never overwrites, so a clashing name is stored under a
                // changed name and the returned metadata holds the real path.
                return dbxClient.files().uploadBuilder("/" + clientFolder + "/" + fileName)
                        .withMode(WriteMode.ADD)
                        .withAutorename(true)
                        .uploadAndFinish(in);
            }
        } else return null;
    }

    /**
     * upload list of files to dropbox.
     *
     * @param files        - the list of media pdf files.
     * @param clientFolder - the client's folder name.
     * @throws Exception
     */
    public static List<FileMetadata> upload(List<File> files, String clientFolder) throws Exception {
        List<FileMetadata> fileMetadataList = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                // A null entry adds a null element, so the result always has the same size and
                // order as the input.
                FileMetadata fileMetadata = upload(file, clientFolder);
                fileMetadataList.add(fileMetadata);
            }
        }
        // A null list gives an empty list, never null.
        return fileMetadataList;
    }

    /**
     * list all entries of a client's dropbox folder.
     *
     * @param clientFolder - the client's folder name.
     * @throws Exception
     */
    public static List<Metadata> getFiles(String clientFolder) throws Exception {
        DbxClientV2 dbxClient = DropboxClientUtility.getClient();

        // One call returns only the first page, so the cursor loop below is needed to collect
        // every entry.
        ListFolderResult result = dbxClient.files().listFolder("/" + clientFolder + "/");
        // The returned entries list is extended in place with later pages.
        List<Metadata> data = result.getEntries();
        while (result.getHasMore()) {
            result = dbxClient.files().listFolderContinue(result.getCursor());
            data.addAll(result.getEntries());
        }
        return data;
    }

    /**
     * download a file from dropbox.
     *
     * @param metadata  - dropbox file metadata.
     * @param localFile - local file the dropbox content is written to.
     * @throws Exception
     */
    public static FileMetadata download(Metadata metadata, File localFile) throws Exception {
        DbxClientV2 dbxClient = DropboxClientUtility.getClient();

        // If the download throws, the stream is never closed and the local file may be left partly
        // written.
        OutputStream outputStream = new FileOutputStream(localFile);
        FileMetadata fileMetadata = dbxClient.files().download(metadata.getPathLower()).download(outputStream);
        outputStream.flush();
        outputStream.close();
        return fileMetadata;
    }
}
