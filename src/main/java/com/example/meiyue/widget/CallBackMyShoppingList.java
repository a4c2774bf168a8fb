/*
 * One-method callback; holders call RefreshSv on the implementer to request a refresh.
 */
package com.example.meiyue.widget;

/**
 * 刷新回调
 */

public interface CallBackMyShoppingList {

    void RefreshSv();
}
