/*
 * Gives callers the home API object from HomeApiIml's shared instance.
 */
package com.example.meiyue.modle.net.net_2;

public class Net {


    public static HomeApiIml getHomeApiIml() {
        return HomeApiIml.getInstance().create();
    }

}
