/*
 * Pairs a test id with a local video path and its upload URL.
 */
package com.evvalin.skip.pojo.po;

import lombok.Data;

@Data
public class WaitUploadVideoBO {
    public long testId;
    public String uploadUrl;
    public String localUrl;
}
