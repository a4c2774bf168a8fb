package com.example.meiyue.modle.net.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One seller's cart rows, sent as JSON when the cart is paid.
 */
public class ShoppingCarAllGroup {

    public int sellerId;
    public List<Integer> shoppingCartIdArray = new ArrayList<>();
}
