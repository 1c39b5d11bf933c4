package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A stage of a competition with its sites and the promotions per group. mode 0: won by count
 * (skips within skipTime seconds); otherwise won by time (seconds to reach skipNum skips).
 */
@Data
public class StageListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private int competitionId;
    private String name;
    private String startTime;
    private String endTime;
    private String content;
    private int mode;
    /** Length of a match in seconds (mode 0). */
    private int skipTime;
    /** Skips to reach in a match (other modes). */
    private int skipNum;
    private List<SiteListBean> siteList;
    private List<RiseListBean> riseList;

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
