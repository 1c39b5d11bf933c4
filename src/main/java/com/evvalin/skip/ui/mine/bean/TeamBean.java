package com.evvalin.skip.ui.mine.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A team ("小队"): who leads it, how many members it has and may have, and whether joining needs
 * the leader's approval (needAllow 1).
 */
@Data
public class TeamBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String header;
    private String name;
    private String city;
    private int teamTypeId;
    private String teamTypeName;
    private int memberCount;
    private int maxMemberCount;
    private int leaderUserId;
    private String leaderName;
    private String introduction;
    private int needAllow;
    private String createDate;
}
