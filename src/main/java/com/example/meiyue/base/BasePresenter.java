/*
 * Contract for presenters: initial, refresh and next-page loads, pushing data to a view,
 * view-state switches, and detaching.
 */
package com.example.meiyue.base;

public interface BasePresenter<T> {

    void initNetData();//请求数据

    void loadNetData();//请求数据

    void bindDataToView(T t);

    void bindMoreDataToView(T t);

    void loadRefreshData();

    void loadMoreNetData();

    void showLoadingView();//显示加载页

    void showErrorView();//显示加载失败的页面

    void showSuccessView();//显示网络请求成功的页面

    void showNullView();//显示空页面

    void destoryView();
}
