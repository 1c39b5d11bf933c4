// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper, not served by the registry): only the members the app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
