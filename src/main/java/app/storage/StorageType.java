/*
 * Names the kind of storage folder MediaStorage.getDirPath should resolve.
 */
package app.storage;

public enum StorageType {
    TEXT,
    CAMERA,
    GALLERY
}
