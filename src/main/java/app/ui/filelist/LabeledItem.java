/*
 * Items that expose an int id and an int display text value.
 */
package app.ui.filelist;

public interface LabeledItem {
    int getDisplayText();

    int getId();
}
