package com.example.meiyue.modle.net.bean;

/**
 * imTeam/Create answer: result is the id of the new team.
 */
public class TeamBean extends NetBaseBeanV2 {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
