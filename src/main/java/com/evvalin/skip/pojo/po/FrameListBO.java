/*
 * Lombok @Data object pairing a URL with a list of double times.
 */
package com.evvalin.skip.pojo.po;

import java.util.List;

import lombok.Data;

@Data
public class FrameListBO {
    public String url;
    public List<Double> times;
}
