/*
 * Enumerates permission request outcomes; denied permissions may be requested again.
 */
package com.example.meiyue.modle.utils.permission;

/**
 * 请求权限的结果。
 */
 enum Permissions {
    /**
     *用户已同意授权
     */
    GRANTED,
    /**
     * 被拒绝的状态也可以再次请求
     */
    DENIED,
    NOT_FOUND
}
