/*
 * Maps five main indicator scores to up to three risk warnings. Scores are clamped to 1–5, and
 * each indicator whose clamped score rounds below 5 contributes its configured risk-id list. The
 * lists are sorted by score, one id is drawn at random from each, and the ids are resolved through
 * riskDictMap. If every score rounds to 5, a single fixed risk from the config is returned.
 */
package com.algorithm.skipevaluation.analyzer.riskevaluation;

import android.util.Pair;

import com.algorithm.skipevaluation.analyzer.entity.AnalyzerConfig;
import com.algorithm.skipevaluation.dto.Risk;
import com.algorithm.skipevaluation.exception.InternalException;
import com.algorithm.skipevaluation.utils.PairComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RiskEvaluator implements RiskEvaluateInterface{

    private final int RECOMMEND_COUNT = 3;   //输出的风险数目
    private final int MAIN_INDICATOR_NUM = 5;  //主指标数目

    private List<Risk> risks = new ArrayList<>();
    private boolean isPerfectScore = false;   //判断输入的5个指标是否都为满分
    private AnalyzerConfig analyzerConfig;    //模型的配置参数

    public RiskEvaluator(AnalyzerConfig analyzerConfig){
        this.analyzerConfig= analyzerConfig;
    }

    @Override
    public List<Risk> calcRisks(List<Double> mainIndicatorsScore) throws InternalException {
        /**基于5个主指标的评估生成风险列表, 通过存放在analyzerConfig的riskDictMap中，将风险id映射为风险。
         * 如果所有指标都为满分，则默认输出一个“风险”
         * indicatorRiskList以mainIndicatorsScore相同的索引次序排列
         **/
        Map<Integer, ? extends Risk> riskDictMap = analyzerConfig.getRiskDictMap();
        List<List<Integer>> indicatorRiskList = analyzerConfig.getIndicatorRiskList();
        //当输入的指标集都是5分时，给出的固定风险。
        String riskContentWhenPerfect = analyzerConfig.getRiskContentWhenPerfect();

        //存放各指标评级，以及其对应的风险id列表
        List<Pair<Double, List<Integer>>> indicator2RisksList;

        // Reset per call so that the perfect-score branch, which appends, never adds to a previous
        // call's list.
        risks = new ArrayList<>();

        //判断输入的数据。若输入的数据不对，则返回异常。
        if (mainIndicatorsScore.size() != MAIN_INDICATOR_NUM) {
            throw new InternalException("对得分进行分析时，得分的数量不正确。应为："+ MAIN_INDICATOR_NUM+"输入："+mainIndicatorsScore.size());
        }

        //判断输入的分数，是否是全是满分（5分）
        boolean allPerfectScore = true;
        int indicatorScoreMod;
        for (double ele : mainIndicatorsScore){
            //限制分数在1-5之间
            indicatorScoreMod = (int)Math.max(Math.min(Math.round(ele),5),1);
            if (indicatorScoreMod!=5){
                allPerfectScore = false;
                break;
            }
        }

        //类属性，标记输入的问题集是否全是满分
        isPerfectScore = allPerfectScore;

        if (!allPerfectScore){
            indicator2RisksList = new ArrayList<>();

            //取出未满分指标对应的风险id集，放在indicator2RisksList中
            for (int indexScore=0; indexScore <mainIndicatorsScore.size(); indexScore++){
                //限制分数在1-5之间
                double clampedScore = Math.max(Math.min(mainIndicatorsScore.get(indexScore),5),1);
                //风险在评级小于5时，问题将提出。若指标的分数为5，则此风险不提出。
                if (Math.round(clampedScore)<5){
                    // An indicator is kept only if its clamped score rounds below 5, so 4.4 is
                    // kept with 4.4 and 4.5 is skipped. indicatorRiskList must follow the input
                    // order.
                    indicator2RisksList.add(new Pair<>(clampedScore, indicatorRiskList.get(indexScore)));
                }
            }

            // The comparator's order on the clamped score decides which indicators' risks survive
            // the cut to three.
            Collections.sort(indicator2RisksList,new PairComparator.AscPairComparator());

            List<Risk> allRisk = new ArrayList<>();
            Random randGenerator = new Random();     //用于在同一个指标下，随机挑选风险
            //对不是满分的指标, 按评级次序（最差排前）生成风险提示
            for(int indicatorIndex =0; indicatorIndex < indicator2RisksList.size(); indicatorIndex++){
                List <Integer> indicatorRisk =  indicator2RisksList.get(indicatorIndex).second;
                // One id is chosen at random per indicator. An empty id list makes nextInt throw,
                // and an id missing from riskDictMap adds null.
                Integer thisRiskKey = indicatorRisk.get(randGenerator.nextInt(indicatorRisk.size()));
                allRisk.add(riskDictMap.get(thisRiskKey));
            }
            // The result is copied into a new ArrayList rather than kept as a subList view,
            // holding at most three risks.
            risks = new ArrayList<>(allRisk.subList(0, Math.min(RECOMMEND_COUNT, allRisk.size())));

        }else {
            risks.add(new Risk(0, riskContentWhenPerfect));
        }

        System.out.println("-----风险-----");
        System.out.println("返回的风险: "+risks.toString());
        return risks;

    }
}
