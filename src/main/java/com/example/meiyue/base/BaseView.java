/*
 * Screen side that a presenter fills with data and switches between loading, error, success and
 * empty states.
 */
package com.example.meiyue.base;

public interface BaseView<T> {

    void bindDataToView(T t);

    void bindMoreDataToView(T t);

    void showLoadingView();//显示加载页

    void showErrorView();//显示加载失败的页面

    void showSuccessView();//显示网络请求成功的页面

    void showNullView();//显示空页面

}
