/*
 * Lombok @Data result with a long id and a percentage stored as a string.
 */
package com.evvalin.skip.pojo.po;

import lombok.Data;

@Data
public class RecordVideoReturnBO {
    public long id;
    public String percentage;
}
