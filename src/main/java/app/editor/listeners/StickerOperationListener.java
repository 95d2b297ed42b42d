/*
 * Handles a sticker's delete and edit requests using the editor's shared static container, views
 * list and active item.
 */
package app.editor.listeners;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_EditRamadanDp;

import app.storage.EditableItem;

/**
 * Deletes a sticker from the editor, or makes it the one item in edit mode.
 */
public class StickerOperationListener implements EditableItem.OperationListener {
    public final Activity_EditRamadanDp activity;
    public final EditableItem item;

    public StickerOperationListener(Activity_EditRamadanDp activity, EditableItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onDelete() {
        // The item is removed from both the container and the views list, so it leaves the screen
        // and is no longer tracked by the editor.
        Activity_EditRamadanDp.imageContainer.removeView(item);
        Activity_EditRamadanDp.views.remove(item);
    }

    @Override
    public void onEdit() {
        // The previous item leaves edit mode first, so at most one sticker shows its frame and
        // handles; activeItem is null until a sticker is first touched.
        if (Activity_EditRamadanDp.activeItem != null) {
            Activity_EditRamadanDp.activeItem.setInEdit(false);
        }
        Activity_EditRamadanDp.activeItem = item;
        item.setInEdit(true);
    }
}
