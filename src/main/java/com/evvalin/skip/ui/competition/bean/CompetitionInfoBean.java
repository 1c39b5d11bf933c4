package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A competition: its sign-up window (start/end as Unix seconds in text), introduction (HTML),
 * stages, groups, whether a certificate is given (hasCert 1), whether it is open for sign-up
 * (isComplete 0 = still being prepared) and the signed-in user's own result (myInfo).
 */
@Data
public class CompetitionInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String imageUrl;
    private String startTimestamp;
    private String endTimestamp;
    private String introduction;
    private List<StageListBean> stageList;
    private List<GroupListBean> groupList;
    private int hasCert;
    private int isComplete;
    private CompetitionResultBean myInfo;

    /** The label pickers show. */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
