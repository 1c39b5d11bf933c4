package com.evvalin.skip.pojo.po;

import com.evvalin.skip.model.bean.CompetitionSignUpRecord;

import java.io.Serializable;

import lombok.Data;

/**
 * One skip record (test) in a list. isHand 0 means skipped without the rope's handle.
 */
@Data
public class TestBO implements Serializable {
    private int id;
    private String skipDate;
    private int skipNum;
    private int skipTime;
    private int finalScore;
    private int isHand;
    private String macAddress;
    private CompetitionSignUpRecord competitionSignUpRecordIdShow;
}
