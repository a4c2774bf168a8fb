// Stand-in for the NetEase NIM SDK 6.x (msg.model.IMMessage): a chat message.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface IMMessage extends Serializable {
}
