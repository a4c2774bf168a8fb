/*
 * Holds what the store QR-code dialog shows: the kind of store, a head image address, a name and a
 * proxy id. It does not extend NetBaseBeanV2 and carries no response envelope.
 */
package com.example.meiyue.modle.net.bean;

/**
 * What the store QR-code dialog shows: type 1 = a proxy store.
 */
public class QRCodeShareBean {

    /**
     * An int that stays 0 when never set, which is not the proxy-store code 1; likewise proxyId
     * stays 0 until set.
     */
    private int type;
    private String headUrl;
    private String name;
    private int proxyId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProxyId() {
        return proxyId;
    }

    public void setProxyId(int proxyId) {
        this.proxyId = proxyId;
    }
}
