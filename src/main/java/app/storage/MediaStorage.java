/*
 * Builds and creates the app's folders and files on disk. A lazily created singleton stores the
 * application context, which the constructor needs to make two folders under internal files
 * storage. getDirPath maps a StorageType to a subfolder of the app's external files folder and
 * creates it on demand. createFile makes a new empty file there, named from a prefix, the current
 * time in milliseconds and an extension.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.App;

import java.io.File;
import java.io.IOException;

public class MediaStorage {
    public static MediaStorage instance;
    public static Context appContext;

    public MediaStorage() {
        // The internal folders are created only when shared external storage is mounted, readable
        // and writable.
        if (isMounted()) {
            getFilesSubdir("Ramadan Dp Maker");
            getFilesSubdir("Ramadan Dp Maker/.TEMP");
        }
    }

    public File getFilesSubdir(String dirName) {
        File file = new File(appContext.getFilesDir().getAbsolutePath() + "/" + dirName);
        // mkdirs also creates the parent folder, and it returns false without error when the
        // folder already exists.
        file.mkdirs();
        return file;
    }

    public String getDirPath(StorageType dirType) {
        StringBuilder sb = new StringBuilder();
        // This uses the App singleton rather than appContext, so App.instance must be set before
        // any call.
        File mediaDir = new File(new StringBuilder().append(App.instance.getExternalFilesDir(null).getAbsolutePath())
                .append(File.separator)
                .append("Ramadan Dp Maker").toString());

        if (!mediaDir.exists()){
            mediaDir.mkdirs();
        }

        sb.append(mediaDir.getAbsolutePath());
        sb.append(File.separator);

        // TEXT maps to a nested hidden folder, while the other types map to single-level folders.
        if (dirType == StorageType.CAMERA) {
            sb.append("Camera Dir");
        } else if (dirType == StorageType.TEXT) {
            sb.append("Ramadan Dp Maker/.TEMP");
        } else {
            sb.append("Gallery Dir");
        }

        File storageDir = new File(sb.toString());
        if (!storageDir.exists()) {
            // The .nomedia file is written only when the folder is newly made, so a folder that
            // already exists without one is left as it is.
            storageDir.mkdirs();
            // Keep temporary text images out of the media scanner
            if (dirType == StorageType.TEXT) {
                File noMediaFile = new File(storageDir.getAbsolutePath() + File.separator + ".nomedia");

                if (!noMediaFile.exists()) {
                    try {
                        noMediaFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return storageDir.getAbsolutePath();
    }

    private boolean isMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite()
                && Environment.getExternalStorageDirectory().canRead();
    }

    public static MediaStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaStorage.class) {
                if (instance == null) {
                    // appContext is assigned before the constructor runs, because the constructor
                    // reads it. The application context is kept instead of the caller's context.
                    appContext = context.getApplicationContext();
                    instance = new MediaStorage();
                }
            }
        }
        return instance;
    }

    public File createFile(StorageType storageType, String prefix, String ext) throws IOException {
        File file = new File(new StringBuilder().append(getDirPath(storageType))
                .append(File.separator)
                .append(prefix)
                .append(System.currentTimeMillis())
                .append(ext).toString());
        // The result of createNewFile is not checked, so an existing file with the same name is
        // returned as it is.
        file.createNewFile();
        return file;
    }
}
