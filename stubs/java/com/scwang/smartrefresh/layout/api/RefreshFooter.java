// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshFooter): marks a view that can serve as the load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
