/*
 * Holds the root of external storage, with a trailing slash, computed once when the class loads.
 */
package app.editor.listeners;

import android.os.Environment;

import java.io.File;

public class ExternalStorage {
    public static File externalDir;

    static {
        externalDir = new File(Environment.getExternalStorageDirectory() + "/");
    }
}
