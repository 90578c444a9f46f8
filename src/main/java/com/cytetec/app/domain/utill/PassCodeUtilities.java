/*
 * Keeps a passcode plus two flags, lock-on-launch and locked, in one process-wide instance, and
 * mirrors them in a single file. The file holds one Base64 line of the form
 * passcode:launchFlag:lockedFlag. The file is read once when the instance is built. After that,
 * each mutator rewrites the whole line from the in-memory fields plus the one value it changes,
 * and only then updates that field. enable must have created the file before lockOnLaunch or lock
 * will write anything, and disable deletes the file and clears all three fields.
 */
package com.cytetec.app.domain.utill;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;

/**
 * Util to store the passcode and the lock flags Base64-encoded in a file, also contains the keys for get and send this to others activities to unlock/change/disable/confirm
 */
public class PassCodeUtilities
{
	public static final int PASS_CODE_SIZE = 4;

    public static final String PASS_CODE_TO_UNLOCK_KEY = "PASS_CODE_TO_UNLOCK_KEY";
    public static final String PASS_CODE_TO_DISABLED_KEY = "PASS_CODE_TO_DISABLED_KEY";
    public static final String PASS_CODE_MODE_KEY = "PASS_CODE_MODE_KEY";


    public static final int PASS_CODE_DISABLED_REQUEST_CODE = 1;

    public static final int PASS_CODE_MODE_NEW = 1;
    public static final int PASS_CODE_MODE_CONFIRM = 2;
    public static final int PASS_CODE_MODE_INSERT = 3;
    public static final int PASS_CODE_MODE_CHANGE = 4;

    public static final String LOCKED_FILE_NAME = "LOCK_ENABLED";
    public static final String PASS_CODE_LOCK_LAUNCH_VALUE = "1";
    /**
     * A passcode must not contain this separator, because readData splits the decoded line on it
     * and picks fields by position.
     */
    public static final String PASS_CODE_DELIMITER_VALUES = ":";
    public static final String PASS_CODE_LOCKED_VALUE = "1";

    /**
     * Built during class initialization, so the file is read once, typically on the first
     * getInstance call; the private constructor keeps this the only instance.
     */
    private static final PassCodeUtilities PASS_CODE_UTILITIES = new PassCodeUtilities();

    private File lockedFile;
    private File directory;

    private boolean lockOnLaunch;
    private String currentPassCode;

    private boolean locked;


    private PassCodeUtilities() {
        directory = GalleryUtils.getOutputDataDirectory();
        lockedFile = new File(directory, LOCKED_FILE_NAME);
        // readData assigns the empty defaults before touching the file, so any exception here
        // leaves an empty passcode and both flags false.
        try
        {
            readData();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static PassCodeUtilities getInstance()
    {
        return PASS_CODE_UTILITIES;
    }

    public String getPassCode()
    {
        return currentPassCode;
    }

    public boolean isLockOnLaunch()
    {
        return lockOnLaunch;
    }

    public boolean isLocked()
    {
        return locked;
    }

    /**
     * Example: a first line decoding to "1234:1:0" splits into ["1234","1","0"], giving passcode
     * 1234, lockOnLaunch true and locked false. A line decoding to "1234" alone leaves both flags
     * false because the later fields are absent. Only "1", compared ignoring case, counts as set.
     */
    private void readData() throws Exception
    {
        currentPassCode = "";
        lockOnLaunch = false;
        locked = false;

        if(lockedFile.exists())
        {
            BufferedReader reader = new BufferedReader(new FileReader(lockedFile));
            String line = reader.readLine();
            if(line != null && !line.isEmpty())
            {
                String decoded = decode(line);
                String[] values = decoded.split(PASS_CODE_DELIMITER_VALUES);

                currentPassCode = values.length > 0? values[0]: "";

                if(values.length > 1)
                {
                    lockOnLaunch = PASS_CODE_LOCK_LAUNCH_VALUE.equalsIgnoreCase(values[1]);
                }
                if(values.length > 2)
                {
                    locked = PASS_CODE_LOCKED_VALUE.equalsIgnoreCase(values[2]);
                }
            }
        }
    }


    private String encode(String value)
    {
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    private String decode(String value)
    {
        return new String(Base64.decode(value, Base64.DEFAULT));
    }

    /**
     * Carries over the current lockOnLaunch and locked values, so calling it again with a new code
     * acts as a change. Returns false, leaving currentPassCode as it was, only when the file
     * neither existed nor could be created.
     */
    public boolean enable(String passCode) throws Exception
    {

        boolean success = lockedFile.exists();
        if(!success)
        {
            success = lockedFile.createNewFile();
        }

        if(success)
        {
            PrintWriter writer = new PrintWriter(new FileOutputStream(lockedFile), true);
            writer.println(encode(passCode +
                                PASS_CODE_DELIMITER_VALUES +
                                (lockOnLaunch ? "1":"0") +
                                PASS_CODE_DELIMITER_VALUES +
                                (locked ? "1":"0")));
            writer.close();

            currentPassCode = passCode;
        }

        return success;
    }

    public boolean lockOnLaunch() throws Exception
    {
        return lockOnLaunch(PASS_CODE_LOCK_LAUNCH_VALUE);
    }

    public boolean unLockOnLaunch() throws Exception
    {
        return lockOnLaunch("0");
    }

    /**
     * enable is written verbatim, but the in-memory flag becomes true only if it equals "1"
     * ignoring case. Without the file nothing is written, the flag is forced false and false is
     * returned.
     */
    public boolean lockOnLaunch(String enable) throws Exception
    {
        boolean success = lockedFile.exists();
        if(success)
        {
            PrintWriter writer = new PrintWriter(new FileOutputStream(lockedFile), true);
            writer.println(encode(currentPassCode +
                    PASS_CODE_DELIMITER_VALUES +
                    enable +
                    PASS_CODE_DELIMITER_VALUES +
                    (locked ? "1":"0")));
            writer.close();

            lockOnLaunch = PASS_CODE_LOCK_LAUNCH_VALUE.equalsIgnoreCase(enable);
        }
        else
        {
            lockOnLaunch = false;
        }

        return success;
    }

    public boolean lock() throws Exception
    {
        return lock(PASS_CODE_LOCK_LAUNCH_VALUE);
    }

    public boolean unlock() throws Exception
    {
        return lock("0");
    }

    /**
     * Mirrors lockOnLaunch(String) for the third field; lock() passes "1" and unlock() passes "0".
     */
    public boolean lock(String enable) throws Exception
    {
        boolean success = lockedFile.exists();
        if(success)
        {
            PrintWriter writer = new PrintWriter(new FileOutputStream(lockedFile), true);
            writer.println(encode(currentPassCode +
                    PASS_CODE_DELIMITER_VALUES +
                    (lockOnLaunch ? "1":"0") +
                    PASS_CODE_DELIMITER_VALUES +
                    enable));
            writer.close();

            locked = PASS_CODE_LOCKED_VALUE.equalsIgnoreCase(enable);
        }
        else
        {
            locked = false;
        }

        return success;
    }

    /**
     * Returns true without touching the fields when no file exists; if deletion fails, the fields
     * keep their old values and false is returned.
     */
    public boolean disable() throws Exception
    {
        boolean success = true;
        if(lockedFile.exists())
        {
            success = lockedFile.delete();
            if(success)
            {
                currentPassCode = "";
                lockOnLaunch = false;
                locked = false;
            }
        }

        return success;
    }

    /**
     * True only with a non-empty passcode and the file still on disk, so a file removed outside
     * disable reads as disabled.
     */
    public boolean isEnable()
    {
        boolean enable = false;
        try {
            String passCode = getPassCode();
            enable = !(passCode == null
                    || passCode.isEmpty()
                    || !lockedFile.exists());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return enable;
    }

    /**
     * Returns false both when lock-on-launch is off and when lock throws; otherwise it passes on
     * lock's result.
     */
    public boolean tryLock()
    {
        if (PassCodeUtilities.getInstance().isLockOnLaunch())
        {
            try
            {
                return PassCodeUtilities.getInstance().lock();
            } catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
