// Stand-in for the NetEase NIM SDK 6.x (msg.attachment.MsgAttachment): the attachment of a message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
