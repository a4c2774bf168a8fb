/*
 * Static entry points that hand out the user and shop service objects, each taken from that type's
 * getInstance().create() chain.
 */
package com.example.meiyue.modle.net.net_retrofit;

import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;

public class Api {
    public static UserServiceIml getUserServiceIml() {
        return UserServiceIml.getInstance().create();
    }

    public static ShopServiceIml getShopServiceIml() {
        return ShopServiceIml.getInstance().create();
    }
}
