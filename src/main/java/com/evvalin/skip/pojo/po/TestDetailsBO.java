package com.evvalin.skip.pojo.po;

import com.evvalin.skip.ui.competition.bean.CompetitionSignUpBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One rope test with its evaluation: counts, the five sub-scores, the final score, the health and
 * question analyses ("*"-separated "code#text" entries) and the recommended courses (three lists
 * read by the same index).
 */
@Data
public class TestDetailsBO implements Serializable {
    private int id;
    private String skipDate;
    private int skipNum;
    private int skipTime;
    private String kcal;
    private int breakNum;
    private int maxCount;
    private String averageVelocity;
    private String macAddress;
    /** 0 without the handle, 1 with it. */
    private Integer isHand;
    private int actionScore;
    private int coordinateScore;
    private int enduranceScore;
    private int stableScore;
    private int rhythmScore;
    private int finalScore;
    private String healthAnalysisInfo;
    private String questionAnalysisInfo;
    private List<String> courseInfoIdList;
    private List<String> courseInfoTitleList;
    private List<String> courseVideoLengthList;
    private CompetitionSignUpBean competitionSignUp;

    /** A recommended training plan; status 0 not added, 1 in progress, 2 done, 3 expired. */
    @Data
    public static class PlanListBean implements Serializable {
        private int id;
        private String videoTitle;
        private int trainLength;
        private int status;
    }
}
