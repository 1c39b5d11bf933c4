package com.evvalin.skip.ui.mine.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A member of a team with the skips he made today; the member list comes ranked by them.
 */
@Data
public class TeamMemberBean implements Serializable {
    private int userId;
    private String nickName;
    private String userHeader;
    private String todaySkipNum;
}
