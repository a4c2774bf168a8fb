package com.example.meiyue.modle.net.bean;

/**
 * Answer of techBarbershop/GetSelfWorkerList. No caller reads more than the envelope (success/error).
 */
public class ArtisanClerkAdminiBean extends NetBaseBeanV2 {
}
