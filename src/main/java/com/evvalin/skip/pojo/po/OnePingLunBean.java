/*
 * Serializable holder of a comment count plus one page of OnePingLunBO entries.
 */
package com.evvalin.skip.pojo.po;

import java.io.Serializable;

public class OnePingLunBean implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = -2682412555641083348L;
    private int commentNum;
    private PageInfoBean<OnePingLunBO> pageInfo;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public PageInfoBean<OnePingLunBO> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean<OnePingLunBO> pageInfo) {
        this.pageInfo = pageInfo;
    }

}
