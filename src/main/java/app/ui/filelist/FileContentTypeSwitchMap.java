/*
 * Maps each of four FileContentType ordinals to a switch case number from 1 to 4. Any other
 * constant stays 0. Sizing the array by values().length keeps the indexing valid if constants are
 * added.
 */
package app.ui.filelist;

import com.dorterel.transfer.core.models.FileContentType;

public abstract class FileContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorterel$transfer$core$models$FileContentType;

    static {
        int[] is = new int[FileContentType.values().length];
        is[FileContentType.VIDEO.ordinal()] = 1;
        is[FileContentType.AUDIO.ordinal()] = 2;
        is[FileContentType.DOCUMENT.ordinal()] = 3;
        is[FileContentType.IMAGE.ordinal()] = 4;
        $SwitchMap$com$dorterel$transfer$core$models$FileContentType = is;
    }
}
