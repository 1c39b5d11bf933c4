package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/** One match result at a stage; id is the result record shown by the result report. */
@Data
public class CompetitionRecordBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private Integer sex;
    private String birthDate;
    private String competitionName;
    /** Decimal text; "0" or empty when there is no score. */
    private String finalScore;
}
