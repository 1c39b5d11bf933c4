/*
 * Serializable record of one skipping session, holding its kept time both as text and as a second
 * count.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResSkipUserTimeRecord implements Serializable {
    private String skipKeepTime;
    private int skipKeepTimeSecond;
    private String skipSetTrainName;
    private String skipUserRecordDayTime;
    private String skipUserRecordGroupTime;
}
