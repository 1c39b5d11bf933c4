package com.algorithm.skipevaluation.utils;

import android.util.Pair;

import java.util.Comparator;

public class PairComparator {
    public static class DescPairComparator<C extends Comparable, T> implements Comparator<Pair<C, T>> {
        @Override
        public int compare(Pair<C, T> o1, Pair<C, T> o2) {
            return o2.first.compareTo(o1.first);
        }
    }

    public static class DescAscPairComparator<C extends Comparable, T extends Comparable> implements Comparator<Pair<C, T>> {
        @Override
        public int compare(Pair<C, T> o1, Pair<C, T> o2) {
            int tmp = o2.first.compareTo(o1.first);
            return tmp == 0 ? o1.second.compareTo(o2.second) : tmp;
        }
    }

    public static class AscPairComparator<C extends Comparable, T> implements Comparator<Pair<C, T>> {
        @Override
        public int compare(Pair<C, T> o1, Pair<C, T> o2) {
            return o1.first.compareTo(o2.first);
        }
    }
}
