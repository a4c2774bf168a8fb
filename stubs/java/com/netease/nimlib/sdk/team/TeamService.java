// Stand-in for the NetEase NIM SDK 6.x (team.TeamService): team (group chat) service.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamService {
    InvocationFuture<List<Team>> queryTeamList();
}
