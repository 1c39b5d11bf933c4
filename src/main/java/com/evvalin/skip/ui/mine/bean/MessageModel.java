/*
 * Message record whose title, content, time, read flag and id are all kept as public strings,
 * including hasRead.
 */
package com.evvalin.skip.ui.mine.bean;

import com.evvalin.skip.model.bean.BaseMode;

/*
 * 描述: 消息model
 */
public class MessageModel extends BaseMode {
    public String title;
    public String content;
    public String time;
    public String hasRead;
    public String id;

    public MessageModel() {
    }
}
