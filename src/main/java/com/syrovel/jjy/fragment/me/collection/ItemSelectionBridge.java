/*
 * Mirrors adapter checkbox toggles into the fragment's selectedIds and selectedItems, looking the
 * entity up by position in goodsList.
 */
package com.syrovel.jjy.fragment.me.collection;

class ItemSelectionBridge implements OnItemCheckListener {
    final CollectionLoadCallback callback;

    ItemSelectionBridge(CollectionLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelected(int id, int position) {
        callback.fragment.selectedIds.add(id);
        callback.fragment.selectedItems.add(callback.fragment.goodsList.get(position));
    }

    @Override
    public void onDeselected(int id, int position) {
        // The int id is boxed, so the value is removed from the set rather than an index.
        callback.fragment.selectedIds.remove(id);
        callback.fragment.selectedItems.remove(callback.fragment.goodsList.get(position));
    }
}
