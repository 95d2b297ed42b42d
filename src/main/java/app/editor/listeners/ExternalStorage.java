package app.editor.listeners;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class ExternalStorage {
    public static File externalDir;

    static {
        new ArrayList<>();
        externalDir = new File(Environment.getExternalStorageDirectory() + "/");
        externalDir.getName();
    }
}
