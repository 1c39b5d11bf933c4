package com.algorithm.skipevaluation.utils;

import android.renderscript.Matrix3f;

import java.util.ArrayList;
import java.util.List;

public class ZYMath {

    /**
     * 样本方差, P(x)方差
     */
    public static double calcSampleVariance(List<Double> list){
        double average = list.stream().mapToDouble(s -> s).average().getAsDouble();
        double ans = 0;
        for (Double aDouble : list) {
            ans += (aDouble - average) * (aDouble - average);
        }
        return ans / (double)(list.size() - 1);
    }
    /**
     * 方差
     */
    public static double calcVariance(List<Double> list){
        double average = list.stream().mapToDouble(s -> s).average().getAsDouble();
        double ans = 0;
        for (Double aDouble : list) {
            ans += (aDouble - average) * (aDouble - average);
        }
        return ans / (double)list.size();
    }
    /**
     * 样本标准差, 对于抽取的样本
     */
    public static double calcSampleStdDeviation(List<Double> list){
        return Math.sqrt(calcSampleVariance(list));
    }
    /**
     * 标准差，为所有数据的一个概率变量
     */
    public static double calcStdDeviation(List<Double> list){
        return Math.sqrt(calcVariance(list));
    }

    public static Matrix3f eulerToMatrix(double pitch, double roll, double yaw) {
        Matrix3f mat = new Matrix3f();

        double sinx = Math.sin(pitch);
        double siny = Math.sin(roll);
        double sinz = Math.sin(yaw);
        double cosx = Math.cos(pitch);
        double cosy = Math.cos(roll);
        double cosz = Math.cos(yaw);

        mat.set(0, 0, (float) (cosy * cosz));
        mat.set(0, 1, (float) (cosz * sinx * siny - cosx * sinz));
        mat.set(0, 2, (float) (sinx * sinz + cosx * cosz * siny));

        mat.set(1, 0, (float) (cosy * sinz));
        mat.set(1, 1, (float) (cosx * cosz + sinx * siny * sinz));
        mat.set(1, 2, (float) (cosx * siny * sinz - cosz * sinx));

        mat.set(2, 0, (float) -siny);
        mat.set(2, 1, (float) (cosy * sinx));
        mat.set(2, 2, (float) (cosx * cosy));

        return mat;
    }

    public static List<Double> sumProduct3f(Matrix3f matrix, List<Double> vector) {
        List<Double> out = new ArrayList<>();
        for (int x = 0; x < 3; ++x) {
            double s = 0;
            for (int y = 0; y < 3; ++y)
                s += (matrix.get(x, y) * vector.get(y));
            out.add(s);
        }
        return out;
    }

    public static int calcUnsignedShortAdd(int value, int addend) {
        value += addend;
        return value & 0xffff;
    }

}
