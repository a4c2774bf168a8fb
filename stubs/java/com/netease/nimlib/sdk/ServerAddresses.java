// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.ServerAddresses): private-deployment server addresses (not used by this stand-in).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class ServerAddresses implements Serializable {
}
