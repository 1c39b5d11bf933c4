package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/** One page of match results. */
@Data
public class CompetitionRecordListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CompetitionRecordBean> list;
}
