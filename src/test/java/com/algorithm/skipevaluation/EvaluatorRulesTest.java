package com.algorithm.skipevaluation;

import com.algorithm.skipevaluation.definition.SexEnum;
import com.algorithm.skipevaluation.dto.PlayerInfo;
import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.algorithm.skipevaluation.evaluator.ArmMotionEvaluator;
import com.algorithm.skipevaluation.evaluator.AverageSpeedEvaluator;
import com.algorithm.skipevaluation.evaluator.CalorieEvaluator;
import com.algorithm.skipevaluation.evaluator.CoordinationEvaluator;
import com.algorithm.skipevaluation.evaluator.OverallEvaluator;
import com.algorithm.skipevaluation.evaluator.PositionStabilityEvaluator;
import com.algorithm.skipevaluation.evaluator.ScoreEvaluator;
import com.algorithm.skipevaluation.evaluator.SpeedChangeEvaluator;
import com.algorithm.skipevaluation.evaluator.SpeedStabilityEvaluator;
import com.algorithm.skipevaluation.evaluator.WristMotionEvaluator;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.NotEvaluableException;
import com.algorithm.skipevaluation.exception.WrongInputException;
import com.algorithm.skipevaluation.ext.AnalyseCircle;
import com.algorithm.skipevaluation.utils.mappingtable.RangeMappingUnit;
import com.algorithm.skipevaluation.utils.mappingtable.SigleRangeMappingUnit;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The scoring rules of the evaluation library on plain data (the Android framework classes it uses,
 * Matrix3f and Pair, come from android-all): mapping units, the evaluation parameters computed from
 * rope frames, each score, kcal, circle splitting and bad input.
 */
public class EvaluatorRulesTest {

    /** circles × 20 frames, 25 ms apart: each circle 0.5 s, i.e. 120 r/min. */
    static List<List<SkipUnitData>> steadyCircles(int circles) {
        List<List<SkipUnitData>> list = new ArrayList<>();
        int ts = 0;
        for (int c = 0; c < circles; c++) {
            List<SkipUnitData> circle = new ArrayList<>();
            for (int f = 0; f < 20; f++) {
                double phase = 2 * Math.PI * f / 20;
                circle.add(new SkipUnitData(100 * Math.cos(phase), 100 * Math.sin(phase), 4096 + 2000 * Math.cos(phase),
                        0, 0, 0, 30 * Math.sin(phase), 0, 0, ts));
                ts += 25;
            }
            list.add(circle);
        }
        return list;
    }

    @Test
    public void mappingUnitsFollowTheirMode() {
        SigleRangeMappingUnit<Double, Double> atLeast = new SigleRangeMappingUnit<>(25.0, 1.0, 0, true);
        assertTrue(atLeast.isMatch(25.0));
        assertFalse(atLeast.isMatch(24.99));
        SigleRangeMappingUnit<Double, Double> below = new SigleRangeMappingUnit<>(28d, 1d, 1, false);
        assertTrue(below.isMatch(27.9));
        assertFalse(below.isMatch(28d));
        RangeMappingUnit<Double, Integer> halfOpen = new RangeMappingUnit<>(0.02, 0.04, 4, 1);
        assertTrue(halfOpen.isMatch(0.02));
        assertFalse(halfOpen.isMatch(0.04));
        assertFalse(halfOpen.isMatch(Double.NaN));
    }

    @Test
    public void averageSpeedBoundsByAgeAndSex() throws Exception {
        AverageSpeedEvaluator e = new AverageSpeedEvaluator();
        assertEquals(157, (int) e.getSkipCount(SexEnum.Boy, 8, 5));
        assertEquals(167, (int) e.getSkipCount(SexEnum.Girl, 8, 5));
        assertEquals(60, (int) e.getSkipCount(SexEnum.Boy, 8, 2));
    }

    @Test
    public void parametersFromRopeFrames() throws Exception {
        SkipInfo info = new SkipInfo(30, 1, 60, new PlayerInfo(30, SexEnum.Boy, 8), steadyCircles(60));
        EvaluatorParamters p = new EvaluatorParamters(null, info);
        assertEquals(120, p.getAvgSpeedTotal(), 1e-9);
        assertEquals(60, p.getSpeedOfCircles().size());
        assertEquals(120, p.getSpeedOfCircles().get(5), 1e-6);
        assertEquals(60, p.getSpeedOfCirclesBreakOffDel().size());
        assertEquals(60, p.getSkipFeatures().size());
        assertEquals(60, p.getSkipFeatures().get(0).getPitchAngDeltaNorm(), 1e-6);
        assertEquals(270 * 60, p.getDataToModel().length);
        assertTrue(p.hasMotionData());
    }

    @Test
    public void aPauseMakesABreakOffCircle() throws Exception {
        List<List<SkipUnitData>> circles = steadyCircles(10);
        // the 5th circle starts 2 s late: the rope stopped before it
        for (int c = 4; c < circles.size(); c++) {
            for (SkipUnitData u : circles.get(c)) u.setTimestamp(u.getTimestamp() + 2000);
        }
        EvaluatorParamters p = new EvaluatorParamters(null, new SkipInfo(7, 1, 10, new PlayerInfo(), circles));
        assertEquals(10, p.getSpeedOfCircles().size());
        assertEquals(9, p.getSpeedOfCirclesBreakOffDel().size());
        assertTrue(p.getDurationGoodSkiping() < 7);
    }

    @Test
    public void scoresOfASteadySession() throws Exception {
        EvaluatorParamters p = new EvaluatorParamters(null, new SkipInfo(30, 1, 60, new PlayerInfo(30, SexEnum.Boy, 8), steadyCircles(60)));
        assertEquals(5, (int) run(new ArmMotionEvaluator(p)).getScore_1_5());
        assertEquals(5, (int) run(new WristMotionEvaluator(p)).getScore_1_5());
        assertEquals(5, (int) run(new CoordinationEvaluator(p)).getScore_1_5());
        assertEquals(5, (int) run(new PositionStabilityEvaluator(p)).getScore_1_5());
        assertEquals(4, (int) run(new AverageSpeedEvaluator(p)).getScore_1_5());
        assertEquals(5, (int) run(new SpeedChangeEvaluator(p)).getScore_1_5());
        // mean 120, no spread, 1 break: 120 / e^0.1 / 50 + 1
        assertEquals(120 / Math.exp(0.1) / 50 + 1, run(new SpeedStabilityEvaluator(p)).getScore_1_5_Double(), 1e-9);
    }

    @Test
    public void scalesAreMappedFromTheClampedScore() throws Exception {
        OverallEvaluator overall = new OverallEvaluator(3.4, 3.4, 3.4, 3.4, 3.4, 3.4);
        overall.evaluate();
        assertEquals(3, (int) overall.getScore_1_5());
        assertEquals(16, (int) overall.getScore_10_20());
        assertEquals(68, (int) overall.getScore_20_100());
    }

    @Test
    public void kcalByMet() {
        assertEquals(24.78, CalorieEvaluator.evaluate(110, 120, 60), 1e-9);
        assertEquals(8.8 * 60 * 3.5 / 200, CalorieEvaluator.evaluate(90, 60, 60), 1e-9);
    }

    @Test
    public void circlesAreSplitAtTheLowPoints() throws Exception {
        List<SkipUnitData> raw = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            raw.add(new SkipUnitData(0, 0, 4096 + 1000 * Math.cos(2 * Math.PI * i / 20), 0, 0, 0, 0, 0, 0, i * 20));
        }
        List<List<SkipUnitData>> circles = AnalyseCircle.process(raw);
        assertEquals(9, circles.size());
        assertEquals(20, circles.get(0).size());
    }

    @Test
    public void badInputIsRefused() throws Exception {
        try {
            new EvaluatorParamters(null, null);
            fail();
        } catch (WrongInputException e) {
            assertEquals("输入参数不能为空！", e.getMessage());
        }
        try {
            new EvaluatorParamters(null, new SkipInfo(-1, 0, 0, new PlayerInfo(), new ArrayList<>()));
            fail();
        } catch (WrongInputException expected) {
        }
        try {
            AnalyseCircle.process(new ArrayList<>());
            fail();
        } catch (WrongInputException e) {
            assertEquals("输入参数不能为空！", e.getMessage());
        }
        try {
            new CoordinationEvaluator().evaluate();
            fail();
        } catch (NotEvaluableException e) {
            assertEquals("数据不正确或未提供数据，无法评估。", e.getMessage());
        }
    }

    @Test
    public void withoutFramesOnlyCountsAreKnown() throws Exception {
        EvaluatorParamters p = new EvaluatorParamters(null, new SkipInfo(60, 0, 100, new PlayerInfo(), new ArrayList<>()));
        assertFalse(p.hasMotionData());
        assertEquals(100, p.getAvgSpeedTotal(), 1e-9);
        assertEquals(60, p.getDurationGoodSkiping(), 1e-9);
        assertEquals(5, (int) run(new CoordinationEvaluator(p)).getScore_1_5());
    }

    private static ScoreEvaluator run(ScoreEvaluator e) throws NotEvaluableException {
        e.evaluate();
        return e;
    }
}
