// Stand-in for SmartRefreshLayout 1.0.x (listener.OnRefreshLoadmoreListener): both refresh and load-more callbacks.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
