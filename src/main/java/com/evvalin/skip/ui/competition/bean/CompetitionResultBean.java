/*
 * Serializable holder for a competition result: a certificate image URL plus the user's score and
 * group, all kept as strings with plain accessors and no validation.
 */
package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

public class CompetitionResultBean implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -6470510700773623163L;
    private String certImageUrl;
    private String myScore;
    private String myGroup;

    public String getCertImageUrl() {
        return certImageUrl;
    }

    public void setCertImageUrl(String certImageUrl) {
        this.certImageUrl = certImageUrl;
    }

    public String getMyScore() {
        return myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getMyGroup() {
        return myGroup;
    }

    public void setMyGroup(String myGroup) {
        this.myGroup = myGroup;
    }
}
