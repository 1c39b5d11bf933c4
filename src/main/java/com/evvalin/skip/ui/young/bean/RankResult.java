/*
 * Pairs a single TestRankResult with a list of them so that both travel together as one
 * serializable object. Nothing links the single entry to the list, and either may be null.
 * Equality and hashing depend on the single entry and on the list contents, delegating to
 * TestRankResult for each element.
 */
package com.evvalin.skip.ui.young.bean;

import java.io.Serializable;
import java.util.List;

public class RankResult implements Serializable {

    /**
     * Kept apart from the list, so a caller can read it without searching the list.
     */
    private TestRankResult testRankResult;

    private List<TestRankResult> testRankResultList;


    /**
     * The list is compared through its own equals, which for standard lists means the same size
     * and pairwise equal elements in the same order. The same entries in a different order
     * therefore make two results unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RankResult)) return false;
        final RankResult other = (RankResult) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$testRankResult = this.getTestRankResult();
        final Object other$testRankResult = other.getTestRankResult();
        if (this$testRankResult == null ? other$testRankResult != null : !this$testRankResult.equals(other$testRankResult))
            return false;
        final Object this$testRankResultList = this.getTestRankResultList();
        final Object other$testRankResultList = other.getTestRankResultList();
        if (this$testRankResultList == null ? other$testRankResultList != null : !this$testRankResultList.equals(other$testRankResultList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof RankResult;
    }

    /**
     * With both fields null the hash is (1*59+43)*59+43 = 6061. List hashes depend on element
     * order and on each TestRankResult.hashCode.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $testRankResult = this.getTestRankResult();
        result = result * PRIME + ($testRankResult == null ? 43 : $testRankResult.hashCode());
        final Object $testRankResultList = this.getTestRankResultList();
        result = result * PRIME + ($testRankResultList == null ? 43 : $testRankResultList.hashCode());
        return result;
    }

    public void setTestRankResult(TestRankResult testRankResult) {
        this.testRankResult = testRankResult;
    }

    public void setTestRankResultList(List<TestRankResult> testRankResultList) {
        this.testRankResultList = testRankResultList;
    }

    @Override
    public String toString() {
        return "RankResult(testRankResult=" + this.getTestRankResult() + ", testRankResultList=" + this.getTestRankResultList() + ")";
    }

    public TestRankResult getTestRankResult() {
        return this.testRankResult;
    }

    public List<TestRankResult> getTestRankResultList() {
        return this.testRankResultList;
    }
}
