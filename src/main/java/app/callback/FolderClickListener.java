/*
 * Declares a click callback that receives a list position and the media folder at it.
 */
package app.callback;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface FolderClickListener {
    void onItemClick(int position, LocalMediaFolder mediaFolder);
}
