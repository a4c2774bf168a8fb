/*
 * Base presenter that forwards results and view-state changes to a BaseView and splits each load
 * into a shared step and a subclass step. initNetData, loadRefreshData and loadMoreNetData each
 * call loadNetData, empty here, then the matching abstract method. Every call into the view checks
 * baseView for null, so once destoryView clears it, late results are dropped.
 */
package com.example.meiyue.base;

public abstract class BasePresenterIml<T> implements BasePresenter<T> {
    protected BaseView baseView;

    public BasePresenterIml(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initNetData() {
        loadNetData();
        initChildData();
    }

    protected abstract void initChildData();

    @Override
    public void loadNetData() {
    }

    /**
     * Switches the view to its success state before handing it the data, for both first loads and
     * appended pages.
     */
    @Override
    public void bindDataToView(T t) {
        if (baseView != null) {
            baseView.showSuccessView();
            baseView.bindDataToView(t);
        }
    }

    @Override
    public void bindMoreDataToView(T t) {
        if (baseView != null) {
            baseView.showSuccessView();
            baseView.bindMoreDataToView(t);
        }
    }

    @Override
    public void loadRefreshData() {
        loadNetData();
        loadChildeRefreshNetData();
    }

    protected abstract void loadChildeRefreshNetData();

    @Override
    public void loadMoreNetData() {
        loadNetData();
        loadChildMoreNetData();
    }

    protected abstract void loadChildMoreNetData();


    @Override
    public void showLoadingView() {
        if (baseView != null) {
            baseView.showLoadingView();
        }
    }

    @Override
    public void showErrorView() {
        if (baseView != null) {
            baseView.showErrorView();
        }
    }

    @Override
    public void showSuccessView() {
        if (baseView != null) {
            baseView.showSuccessView();
        }
    }

    @Override
    public void showNullView() {
        if (baseView != null) {
            baseView.showNullView();
        }
    }

    @Override
    public void destoryView() {
        baseView = null;
    }
}
