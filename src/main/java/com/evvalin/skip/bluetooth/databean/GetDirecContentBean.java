package com.evvalin.skip.bluetooth.databean;

import com.algorithm.skipevaluation.dto.SkipInfo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 返回方向具体内容
 */
@Data
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class GetDirecContentBean implements Serializable {
    private String startTime;
    private String endTime;
    private int allLength;
    private int frameLength;
    private int count;
    private int errorCount;
    private int mode;
    private List<GetPkgDataBean> pkgList;
    private SkipInfo skipInfo;
    /**
     * The nine-argument constructor leaves maxCount at 0. Only the Lombok all-args constructor
     * sets it.
     */
    private int maxCount;

    /**
     * Use this constructor when maxCount is not known yet; it can be set later through its setter.
     */
    public GetDirecContentBean(String startTime, String endTime, int allLength, int frameLength, int count,
                               int errorCount, int mode, List<GetPkgDataBean> pkgList, SkipInfo skipInfo) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.allLength = allLength;
        this.frameLength = frameLength;
        this.count = count;
        this.errorCount = errorCount;
        this.mode = mode;
        this.pkgList = pkgList;
        this.skipInfo = skipInfo;
    }
}
