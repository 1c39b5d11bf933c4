/*
 * Serializable firmware version record in which Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, and @Accessors(chain = true) makes each setter return this so
 * that calls can be chained.
 */
package com.evvalin.skip.ui.mine.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

// 版本升级
@Data
@Accessors(chain = true)
public class FirmwareVersionInfo implements Serializable {

    /**
     * A fixed serial version keeps older serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private  Integer Id;
    private  String version;
    private String url;
    private String content;
    private Date createTime;
    private String createUserId;
    private Date updateTime;
    private String updateUserId;
    private Integer deleteFlag;

}
