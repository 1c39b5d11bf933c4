/*
 * Lombok @Data wrapper around a list of MessageBO items.
 */
package com.evvalin.skip.pojo.po;

import java.util.List;

import lombok.Data;

@Data
public class MessageListBO {
    private List<MessageBO> list;
}
