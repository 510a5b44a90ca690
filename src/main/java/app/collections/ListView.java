/*
 * Extends the read-only list contract with an accessor that returns its ListViewHolder.
 */
package app.collections;

import view.ListViewHolder;

public interface ListView extends ReadOnlyList {

    ListViewHolder getView();
}
