/*
 * Lombok @Data wrapper holding MessageTypeBO entries as an array.
 */
package com.evvalin.skip.pojo.po;

import lombok.Data;

@Data
public class MessageTypeListBO {
    private MessageTypeBO[] data;
}
