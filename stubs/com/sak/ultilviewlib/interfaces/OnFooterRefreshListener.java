// Stand-in for com.sak.ultilviewlib (UltimateRefreshView library, not served by the registry): only the members the app calls.
package com.sak.ultilviewlib.interfaces;

import com.sak.ultilviewlib.UltimateRefreshView;

public interface OnFooterRefreshListener {
    void onFooterRefresh(UltimateRefreshView view);
}
