/*
 * Three upload sources, each carrying only a human-readable label.
 */
package billing.model;

public enum UploadSource {
    CAMERA("Camera"),
    PHOTO_LIBRARY("Photo Library"),
    BROWSE_FILES("Browse Files");

    public final String label;

    UploadSource(String label) {
        this.label = label;
    }
}
