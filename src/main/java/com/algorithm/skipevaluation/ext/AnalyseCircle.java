package com.algorithm.skipevaluation.ext;

import android.renderscript.Matrix3f;

import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.algorithm.skipevaluation.exception.WrongInputException;
import com.algorithm.skipevaluation.utils.ZYMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class AnalyseCircle {
    public static List<List<SkipUnitData>> process(List<SkipUnitData> data) throws WrongInputException {
        List<Double> zoriAccList = new ArrayList<>();
        if (data.size() > 0) {
            for (SkipUnitData unit : data) {
                // rotate the acceleration into the world frame and keep its vertical component
                Matrix3f rotation = ZYMath.eulerToMatrix(unit.getPitch() / 180.0 * Math.PI,
                        unit.getRoll() / 180.0 * Math.PI,
                        unit.getYaw() / 180.0 * Math.PI);

                List<Double> vec = ZYMath.sumProduct3f(rotation, Arrays.asList(unit.getAccelerationX(),
                        unit.getAccelerationY(),
                        unit.getAccelerationZ()));
                zoriAccList.add(vec.get(2));
            }
            final double avg = zoriAccList.stream().mapToDouble(value -> value).average().getAsDouble();

            zoriAccList = zoriAccList.stream().map(x -> x - avg + 4096).collect(Collectors.toList());

            System.out.println("mean: " + String.valueOf(zoriAccList.stream().mapToDouble(value -> value).average().getAsDouble()));

            List<Integer> jumpPoints = new ArrayList<>();
            Integer circleJudge4 = 10;
            Double circleJudge2 = 10.0;
            Double circleJudge1 = zoriAccList.get(0);
            boolean circleJudge5 = false;
            boolean circleJudge6 = true;

            for (int i = 1; i < zoriAccList.size(); i++) {
                Double circleJudge0 = zoriAccList.get(i);

                if (circleJudge1 > 4e3) {
                    circleJudge6 = true;
                }
                if (circleJudge0 < circleJudge1) {
                    circleJudge5 = true;
                } else {
                    if (circleJudge5 && circleJudge1 < 3.5e3) {
                        if (jumpPoints.size() > 0) {
                            int circleInt1 = i - 1;
                            Integer circleInt2 = circleInt1 - jumpPoints.get(jumpPoints.size() - 1);

                            if (circleInt2 > Math.max(circleJudge2 - Math.max((int) (circleJudge2 * 0.6), 5), 10) && circleJudge6) {

                                if (jumpPoints.size() == 1) {
                                    circleJudge2 = Double.valueOf(circleInt2);
                                } else {
                                    if (circleJudge4 <= Math.max(circleJudge2 * 1.5, circleJudge2 + 15)) {
                                        circleJudge2 = (circleJudge2 + circleJudge4) / 2;
                                    }
                                }
                                jumpPoints.add(circleInt1);
                                System.out.printf("%d, %d, %d, %f\n", jumpPoints.size(), circleInt1, circleInt2, circleJudge2);
                                circleJudge4 = circleInt2;
                                circleJudge6 = false;
                            } else if (circleJudge1 < zoriAccList.get(jumpPoints.get(jumpPoints.size() - 1)) && circleInt2 <= 15) {
                                jumpPoints.set(jumpPoints.size() - 1, circleInt1);
                                if (jumpPoints.size() > 1) circleJudge4 += circleInt2;
                                System.out.printf("%d, %d, %d, %f\n", jumpPoints.size(), circleInt1, circleJudge4, circleJudge2);
                            }
                        } else if (circleJudge6) {
                            int circleInt1 = i - 1;
                            jumpPoints.add(circleInt1);
                            System.out.printf("%d, %d, %d, %f\n", jumpPoints.size(), circleInt1, circleJudge4, circleJudge2);
                            circleJudge6 = false;
                        }
                        circleJudge5 = false;
                    }
                }
                circleJudge1 = circleJudge0;
            }

            List<List<SkipUnitData>> result = new ArrayList<>();
            int circleJudge7 = -1;
            for (int x = 1; x < jumpPoints.size(); x++) {
                List<SkipUnitData> tmpList = new ArrayList<>();
                circleJudge7 *= -1;
                for (int j = jumpPoints.get(x - 1); j < jumpPoints.get(x); j++) {
                    SkipUnitData tmpUnit = data.get(j);
                    tmpUnit.setHallSensor(circleJudge7);
                    tmpList.add(tmpUnit);
                }
                result.add(tmpList);
            }

            return result;
        } else {
            throw new WrongInputException("输入参数不能为空！");
        }
    }
}
