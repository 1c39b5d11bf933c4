package com.evvalin.skip.bluetooth.databean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 设备课程阶段上传内容
 */
@Data
@ToString
@EqualsAndHashCode
public class GetCourseStageBean {
  /**
   * There is no all-args constructor, so fields are filled through the Lombok setters.
   */
  private int time;
  private int count;
  private int status;
}
