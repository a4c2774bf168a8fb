/*
 * Adds no members, so it carries only what NetBaseBeanV2 declares.
 */
package com.example.meiyue.modle.net.bean;

public class DeleteShopDetailByIdBean extends NetBaseBeanV2{
}
