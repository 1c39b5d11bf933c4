package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One sign-up (a gamer) of a competition: who, which group and site, and, for the stage being
 * checked in, whether the gamer may join (canJoin: 0 not promoted, 1 yes, 2 a code of another
 * competition) and already has a score (hasScore 1). Sex: 0 男, any other value 女.
 */
@Data
public class AddCompetitionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    /** The e-ticket code, shown as a QR code to the gamer and scanned at the site. */
    private String code;
    private int competitionId;
    private String competitionName;
    private String name;
    private String birthDate;
    private Integer sex;
    private int groupId;
    private String groupName;
    private String phone;
    private String schoolName;
    private String className;
    private int siteId;
    private String siteName;
    private String siteArea;
    private String siteAddress;
    private int canJoin;
    private int hasScore;
    /** 1 signed up by the gamer, 2 added on site by a super user. */
    private int source;
}
