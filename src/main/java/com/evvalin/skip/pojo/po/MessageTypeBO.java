/*
 * Lombok @Data record of a message type's number, title and type.
 */
package com.evvalin.skip.pojo.po;

import lombok.Data;

@Data
public class MessageTypeBO {
    private int number;
    private String title;
    private String type;
}
