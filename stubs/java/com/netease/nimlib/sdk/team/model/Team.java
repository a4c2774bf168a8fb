// Stand-in for the NetEase NIM SDK 6.x (team.model.Team): a team (group chat).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();
}
