/*
 * Updates the fragment's selectedIds and selectedItems as list rows are checked and unchecked. It
 * reaches the fragment through the InvalidCollectionLoadCallback it was built with. Both lists
 * gain an entry on select and lose one on deselect, and CollectionDeleteCallback later reads them.
 */
package com.syrovel.jjy.fragment.me.collection;

class CollectionItemSelectListener implements OnItemCheckListener {
    final InvalidCollectionLoadCallback parent;

    CollectionItemSelectListener(InvalidCollectionLoadCallback collectionLoadCallback) {
        this.parent = collectionLoadCallback;
    }

    @Override
    public void onSelected(int id, int position) {
        this.parent.fragment.selectedIds.add(id);
        parent.fragment.selectedItems.add(parent.fragment.goodsList.get(position));
    }

    @Override
    public void onDeselected(int id, int position) {
        this.parent.fragment.selectedIds.remove(id);
        parent.fragment.selectedItems.remove(parent.fragment.goodsList.get(position));
    }
}
