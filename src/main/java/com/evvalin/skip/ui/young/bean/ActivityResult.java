/*
 * Holds one activity record as plain serializable data: strings for content, image, schoolCrowd,
 * timeBucket and title, and integer id, status and count fields. Every field is read and written
 * only through its getter and setter, and equals, hashCode and toString all cover the same eleven
 * fields. Implementing Serializable lets an instance be put into an Intent extra or a Bundle and
 * rebuilt on the other side.
 */
package com.evvalin.skip.ui.young.bean;

import java.io.Serializable;

public class ActivityResult implements Serializable {

    /**
     * A fixed value keeps serialized instances readable after the class is recompiled, as long as
     * the field layout stays compatible. Change it only if old serialized data must be rejected.
     */
    private static final long serialVersionUID = 1303827532015031337L;

    private String content;

    private int id;

    private int isMember; //是否参与
    private int isFull; //是否已满
    private String image;
    private int joinStatus;
    private String schoolCrowd;
    private String timeBucket;
    private String title;
    private int registered;
    private int resultType;

    /**
     * Compares every field. Strings are checked with a null-safe test, so two null titles count as
     * equal but a null and an empty title do not. Integers are compared with !=. Any field added
     * to the class must be added here, in hashCode and in toString together, or equal objects
     * could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActivityResult)) return false;
        final ActivityResult other = (ActivityResult) o;
        // Asking the other object's canEqual keeps equals symmetric. A subclass that overrides
        // canEqual to reject plain ActivityResult instances makes both a.equals(b) and b.equals(a)
        // false, not just one of them.
        if (!other.canEqual((Object) this)) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        if (this.getId() != other.getId()) return false;
        if (this.getIsMember() != other.getIsMember()) return false;
        if (this.getIsFull() != other.getIsFull()) return false;
        final Object this$image = this.getImage();
        final Object other$image = other.getImage();
        if (this$image == null ? other$image != null : !this$image.equals(other$image)) return false;
        if (this.getJoinStatus() != other.getJoinStatus()) return false;
        final Object this$schoolCrowd = this.getSchoolCrowd();
        final Object other$schoolCrowd = other.getSchoolCrowd();
        if (this$schoolCrowd == null ? other$schoolCrowd != null : !this$schoolCrowd.equals(other$schoolCrowd))
            return false;
        final Object this$timeBucket = this.getTimeBucket();
        final Object other$timeBucket = other.getTimeBucket();
        if (this$timeBucket == null ? other$timeBucket != null : !this$timeBucket.equals(other$timeBucket))
            return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        if (this.getRegistered() != other.getRegistered()) return false;
        if (this.getResultType() != other.getResultType()) return false;
        return true;
    }

    /**
     * Subclasses that add fields to equals should override this to accept only their own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ActivityResult;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the field's
     * value. A null string adds 43 and an int adds its own value. For example, a null content
     * gives 1*59+43 = 102 before the id step. Int overflow wraps silently, which is harmless for
     * hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        result = result * PRIME + this.getId();
        result = result * PRIME + this.getIsMember();
        result = result * PRIME + this.getIsFull();
        final Object $image = this.getImage();
        result = result * PRIME + ($image == null ? 43 : $image.hashCode());
        result = result * PRIME + this.getJoinStatus();
        final Object $schoolCrowd = this.getSchoolCrowd();
        result = result * PRIME + ($schoolCrowd == null ? 43 : $schoolCrowd.hashCode());
        final Object $timeBucket = this.getTimeBucket();
        result = result * PRIME + ($timeBucket == null ? 43 : $timeBucket.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        result = result * PRIME + this.getRegistered();
        result = result * PRIME + this.getResultType();
        return result;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setSchoolCrowd(String schoolCrowd) {
        this.schoolCrowd = schoolCrowd;
    }

    public void setTimeBucket(String timeBucket) {
        this.timeBucket = timeBucket;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRegistered(int registered) {
        this.registered = registered;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null, so the output never throws on unset
        // fields.
        return "ActivityResult(content=" + this.getContent() + ", id=" + this.getId() + ", isMember=" + this.getIsMember() + ", isFull=" + this.getIsFull() + ", image=" + this.getImage() + ", joinStatus=" + this.getJoinStatus() + ", schoolCrowd=" + this.getSchoolCrowd() + ", timeBucket=" + this.getTimeBucket() + ", title=" + this.getTitle() + ", registered=" + this.getRegistered() + ", resultType=" + this.getResultType() + ")";
    }

    public String getContent() {
        return this.content;
    }

    public int getId() {
        return this.id;
    }

    public int getIsMember() {
        return this.isMember;
    }

    public int getIsFull() {
        return this.isFull;
    }

    public String getImage() {
        return this.image;
    }

    public int getJoinStatus() {
        return this.joinStatus;
    }

    public String getSchoolCrowd() {
        return this.schoolCrowd;
    }

    public String getTimeBucket() {
        return this.timeBucket;
    }

    public String getTitle() {
        return this.title;
    }

    public int getRegistered() {
        return this.registered;
    }

    public int getResultType() {
        return this.resultType;
    }
}
