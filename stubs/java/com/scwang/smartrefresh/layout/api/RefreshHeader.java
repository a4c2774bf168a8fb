// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshHeader): marks a view that can serve as the refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
