package com.algorithm.skipevaluation.utils.mappingtable;

/**
 * 映射表的一个单元：一段取值范围映射到一个结果。
 */
public interface MappingInterface<K, V> {
    /** key 是否落在本单元的范围内 */
    boolean isMatch(K key);

    /** 本单元的结果 */
    V getValue();
}
