package com.cytetec.app.domain.utill;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * CustomLogger used to log events
 *
 */
public class CustomLogger implements HttpLoggingInterceptor.Logger {
    //singleton instance
    private static final CustomLogger CUSTOM_LOGGER = new CustomLogger();

    public static CustomLogger getLogger() {
        return CUSTOM_LOGGER;
    }

    private CustomLogger()
    {
    }

    /**
     * Maximum logs files *
     */
    public static final int MAX_LOGS_FILES = 10;
    /**
     * Maximum size of a log file in Byte *
     */
    public static final int MAX_LOG_FILE_SPACE = 100 * 1024; // 100KB
    /**
     * Name of folder that contains the ACTUAL logs *
     */
    public static final String LOG_DIRECTORY = "log";

    /**
     * The path to the actual log directory, the logs files are stored in this directory
     */
    private File directory;
    /**
     * Extension of all logs files  like TK Sync.log*
     */
    private String logExtension = ".log";

    /**
     * PrintWriter used to write data *
     */
    private PrintWriter writer;

    /**
     * List of all current logs
     */
    private List<File> logs;

    /**
     * The current log file where the new data must be appended
     */
    private File currentLog;

    /**
     * Defines if the logger is active or inactive
     */
    private boolean canLog = false;

    /**
     * Return the actual log directory, the logs files are stored in this directory <br/>
     * <p>
     * </p>
     *
     * @return File representing the actual log directory
     */
    public File getDirectory() {
        return directory;
    }

    /**
     * Return the actual log extension *
     *
     * @return the extension as a String
     */
    public String getLogExtension() {
        return logExtension;
    }

    /**
     * Return the writer *
     *
     * @return PrintWriter
     */
    public PrintWriter getWriter() {
        return writer;
    }

    /**
     * Return true if the logger can logs or false otherwise *
     *
     * @return true if the logger can logs or false otherwise
     */
    public boolean isCanLog() {
        return canLog;
    }

    /**
     * Disables logging to the log files
     */
    public void setCanLog() {
        // Despite the setter-style name, this takes no argument and always turns logging off.
        this.canLog = false;
    }

    /**
     * Prepare the use of the current instance as a logger <br/>
     * All data that needs to be log can be add using
     * {@link #log(String)}
     * Should exist one call on this method to instance, otherwise this methods will never work
     * <p>
     * </p>
     *
     * @return true if the prepare goes well or false otherwise
     */
    public boolean prepare() {
        //always can log, but internal writes can not have success
        canLog = true;
        //this defiones the dirrectory where the files should be saved
        directory = new File(GalleryUtils.getOutputDataDirectory(), LOG_DIRECTORY);
        //list with all log files with that path
        logs = new ArrayList<File>();
        currentLog = null;
        //steam use to write data in a tk log file
        writer = null;
        //check if the directory to save the files exist, if not create a new one
        if (!directory.exists()) {
            // The directory is only created here, and if mkdirs fails, canLog stays false and
            // nothing is written to files.
            canLog = directory.mkdirs();
        }
        if (canLog) {
            logs = getLogs();
            //sort the array list
            Collections.sort(logs, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o1.lastModified(), o2.lastModified());
                }
            });
            currentLog = getCurrentLog();
            try {
                // Opens in append mode with autoflush, so each println reaches the file at once
                // and earlier content survives restarts.
                writer = new PrintWriter(new FileOutputStream(currentLog, true), true);
            } catch (Exception e) {
                Log.d(getClass().getSimpleName(), e.toString());
                canLog = false;
            }
        }
        return canLog;
    }


    /**
     * Finish progress <br/>
     * <p>
     * Should be used when finish the synchronization progress, when
     * this methods was called this instance can not write again,
     * so one should call Logger.getLogger().prepare() to archive it again
     * </p>
     */
    public void finish() {
        if (writer != null) {
            writer.close();
        }
        // Clearing the reference makes log fall back to logcat instead of writing through a closed
        // writer.
        writer = null;
    }

    /**
     * Header to intro the system in the log file, should be used in the beginning of
     * update
     */
    public void startAction() {
        log("--------------------------------------------");
        log("Start Sync At: " + Calendar.getInstance().getTime());
        log("--------------------------------------------");
    }

    /**
     * End of sync, so none operation is currently running
     */
    public void endAction() {
        log("--------------------------------------------");
        log("End Action...");
        log("--------------------------------------------");
    }

    /**
     * Calculate the name of a log filer, this methods use the current time plus some extra info to
     * generate the log name <br/>
     * <p>
     * </p>
     *
     * @return the generated log name
     */
    public String getLogName() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The name contains colons from the time pattern and ends in ".sync"; the ".log" extension
        // is appended by the caller.
        return Build.MODEL + "_" + simpleDateFormat.format(now.getTime()) + ".sync";
    }

    /**
     * Create a new path to create the logs <br/>
     * <p>
     * Usually should not be called by client side,
     * this methods is internal since the real log creation need to be a process of zip etc
     * </p>
     *
     * @return a file representing the log that will be created
     */
    public File getLogZip() {
        File zip = new File(directory, "Logs.zip");
        // The zip is only scheduled for deletion when the virtual machine exits, so it stays on
        // disk until then.
        zip.deleteOnExit();
        return zip;
    }

    /**
     * Return the logs <br/>
     * <p>
     * </p>
     *
     * @return a list of files, each one representing a log in the system
     */
    public List<File> getLogs() {
        File files[] = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(logExtension);
            }
        });
        List<File> logs = new ArrayList<File>();
        // listFiles returns null when the directory is missing or unreadable, so this loop would
        // throw if prepare had not created it first.
        for (File f : files) {
            logs.add(f);
        }
        return logs;
    }

    /**
     * Returns the current log used to write data, the current log is get by inspecting in the
     * logs directory and use the last created log, if it's bigger that MAX_LOG_FILE_SPACE
     * the a new log is created<br/>
     * <p>
     * * </p>
     *
     * @return File representing the current log
     */
    public File getCurrentLog() {
        File log = null;
        // Relies on logs having been filled and sorted by prepare; if prepare was never called,
        // logs is null.
        if (!logs.isEmpty()) {
            log = logs.get(logs.size() - 1);
        }
        if (log == null) {
            // Two calls within the same second produce the same name, so the new file would simply
            // append to the existing one.
            log = new File(directory, getLogName() + logExtension);
            logs.add(log);
        } else {
            //test if the log dimension is ok!
            if (log.length() >= MAX_LOG_FILE_SPACE) {
                //test the numbers of logs
                if (logs.size() == MAX_LOGS_FILES) {
                    //remove the first
                    File first = logs.get(0);
                    first.delete();
                    logs.remove(0);
                }
                //create a new one
                log = new File(directory, getLogName() + logExtension);
                logs.add(log);
            }
        }
        return log;
    }

    /**
     * Calculate all logs as a ZIP file...
     *
     * @return a file representing the log ZIP file
     */
    public File getLogsAsZip() {
        File zip = getLogZip();
        // The zip is built before canLog is checked, so it is written even when logging is
        // disabled and only the return value changes to null.
        return FileUtilities.getCurrentInstance().zip(logs, getLogZip())
                && canLog ? zip : null;
    }

    /**
     * Log a message
     *
     * @param strMessage
     */
    @Override
    public void log(String strMessage) {
        // After finish closes the writer, messages go to logcat instead of the file until prepare
        // runs again.
        if (canLog && writer != null) {
            writer.println(strMessage);
        } else {
            Log.i(getClass().getSimpleName(), strMessage);
        }
    }

}
