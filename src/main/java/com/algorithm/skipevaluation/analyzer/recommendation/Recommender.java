/*
 * Turns seven sub-indicator scores into up to three problem texts and up to three training videos.
 * Each score is clamped to 1–5, rounded to pick a rating entry from the config, and paired with
 * its deficit from 5. One score of each pair (speed change/average speed, arm/wrist) is then
 * dropped, and deficits are summed per linked video id. Problems and videos are then sorted and
 * truncated. If every rounded score is 5, one fixed problem is returned instead.
 */
package com.algorithm.skipevaluation.analyzer.recommendation;

import android.util.Pair;

import com.algorithm.skipevaluation.analyzer.entity.AnalyzerConfig;
import com.algorithm.skipevaluation.analyzer.entity.ScoreAnalysis;
import com.algorithm.skipevaluation.analyzer.entity.VideoDictUnit;
import com.algorithm.skipevaluation.dto.Problem;
import com.algorithm.skipevaluation.dto.Recommendation;
import com.algorithm.skipevaluation.dto.TrainingVideo;
import com.algorithm.skipevaluation.exception.InternalException;
import com.algorithm.skipevaluation.utils.PairComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Recommender implements RecommendInterface {

    private final int RECOMMEND_COUNT = 3;   //输出的建议数目
    private final int SUB_INDICATOR_NUM = 7;  //动作细节的子指标数目
    private final int ARM_MOTION_SCORE_INDEX = 0;
    private final int WRIST_MOTION_SCORE_INDEX = 1;
    private final int COORDINATION_SCORE_INDEX = 2;
    private final int POS_STABILITY_SCORE_INDEX = 3;
    private final int SPEED_STABILITY_SCORE_INDEX = 4;
    private final int AVG_SPEED_SCORE_INDEX = 5;
    private final int SPEED_CHANGE_SCORE_INDEX = 6;

    /**
     * Rebuilt on each call and holds the latest result.
     */
    private Recommendation recommendation;  //输出的recommendations
    /**
     * Mirrors allFiveStar from the latest call.
     */
    private boolean isPerfectScore = false;   //判断输入的数据，是否全是满分
    private AnalyzerConfig analyzerConfig;    //模型的配置参数

    public Recommender(AnalyzerConfig analyzerConfig) {
        this.analyzerConfig = analyzerConfig;
    }

    /**
     * Expects exactly seven scores. The config's analysis lists must share their order and hold a
     * rating entry for each rounded score 1–5 at index score minus one.
     */
    @Override
    public Recommendation recommend(List<Double> indicatorScores) throws InternalException {
        /**对7指标的评估生成改进建议和辅助视频。
         * 7个指标顺序为：手臂动作、手腕动作、协调性、原地起跳稳定性、摇绳速度稳定性、平均速度、速度变化
         */

        //获取指标分析列表。列表外层:第i为指标所对应的评级，第二维度：各评级结构体，包括：评级、问题id、问题内容、解决方案、辅助视频列表
        List<List<ScoreAnalysis>> indicatorAnalyseList = analyzerConfig.getIndicatorAnalyseList();
        //辅助视频字典
        Map<Integer, VideoDictUnit> videoDictMap = analyzerConfig.getVideoDictMap();
        //当输入的指标集都是5分时，给出的固定建议。
        String problemContentWhenPerfect = analyzerConfig.getProblemContentWhenPerfect();

        //声明辅助视频ID与其分数及各指标评级列表
        Map<Integer, Double> id2ScoresMap = new HashMap<>();        //存放辅助视频id与其分数
        List<Pair<Double, ScoreAnalysis>> indicatorAnalyseScoreList =new ArrayList<>();   //存放各指标的评级与评级文案（Pair的第一个参数为与满分的差值，第二个为评级文案）

        //判断输入的数据。若输入的数据不对，则返回异常。
        if (indicatorScores.size() != SUB_INDICATOR_NUM) {
            throw new InternalException("对得分进行分析时，得分的数量不正确。应为："+ SUB_INDICATOR_NUM+" 输入："+indicatorScores.size());
        }

        List<Problem> problemsList = new ArrayList<>();    //存放经评分选择过滤后的问题

        //判断输入的分数，是否是全是满分（5分）
        boolean allFiveStar = true;
        //对每个指标，获取对应的评级分析
        int indicatorModScore;
        for (int index=0;index<indicatorScores.size();index++){
            //限制分数在1-5之间
            Double clampedScore = Math.max(Math.min(indicatorScores.get(index),5.0),1.0);
            // 4.5 rounds to 5 and counts as five-star, while 4.4 rounds to 4.
            indicatorModScore = (int)Math.round(clampedScore);
            if (indicatorModScore!=5){
                allFiveStar= false;
            }
            List<ScoreAnalysis>indFiveScoreAnalyse = indicatorAnalyseList.get(index);
            //需要确定indicatorScores数据中的指标次序，与indicatorAnalyzeList中的指标次序是否一致
            ScoreAnalysis userScoreAnalyse = indFiveScoreAnalyse.get(indicatorModScore-1);
            // The deficit uses the unrounded clamped score: 3.2 picks the rating-3 entry and
            // records 1.8.
            indicatorAnalyseScoreList.add(new Pair<>(5-clampedScore, userScoreAnalyse));
        }

        //速度变化与平均速度只保留得分较低者的建议，剔除得分较高者
        if(indicatorScores.get(SPEED_CHANGE_SCORE_INDEX)>indicatorScores.get(AVG_SPEED_SCORE_INDEX)){
            // remove(int) deletes by position, and the comparisons use raw scores. Removing index
            // 5 or 6 before 0 or 1 keeps the arm and wrist positions valid, and a tie drops
            // average speed.
            indicatorAnalyseScoreList.remove(SPEED_CHANGE_SCORE_INDEX);
        }else {
            indicatorAnalyseScoreList.remove(AVG_SPEED_SCORE_INDEX);
        }

        //当手臂动作得分比手腕动作得分高时剔除手臂动作建议，否则剔除手腕动作建议
        if(indicatorScores.get(ARM_MOTION_SCORE_INDEX)>indicatorScores.get(WRIST_MOTION_SCORE_INDEX)){
            // A tie removes wrist and keeps arm. Five entries remain after both removals.
            indicatorAnalyseScoreList.remove(ARM_MOTION_SCORE_INDEX);
        }else {
            indicatorAnalyseScoreList.remove(WRIST_MOTION_SCORE_INDEX);
        }

        //累加每个辅助视频所关联指标的扣分
        for(Pair<Double, ScoreAnalysis> ele : indicatorAnalyseScoreList){
            ScoreAnalysis problem = ele.second;
            Double score = ele.first;
            for (int i=0;i<problem.getVideoIds().size();i++){
                // A video linked to several kept indicators accumulates their deficits: deficits
                // 1.8 and 0.5 give 2.3.
                Integer id = problem.getVideoIds().get(i);
                if (id2ScoresMap.containsKey(id)){
                    Double idScore = id2ScoresMap.get(id);
                    id2ScoresMap.put(id, idScore+score);
                }else{
                    id2ScoresMap.put(id, score);
                }
            }
        }

        //区分用户输入数据是否是满分，非满分时生成具体的评级文案和辅助视频
        isPerfectScore = allFiveStar;
        if (allFiveStar){
            recommendation = new Recommendation();
            // The problem gets id 0, the configured text and an empty solution, and no training
            // videos are set.
            Problem tempProblem = new Problem(0, problemContentWhenPerfect, "");
            recommendation.setProblems(Arrays.asList(tempProblem));

        }else{

            // The comparator's order on the deficit decides which three problems survive the final
            // truncation.
            Collections.sort(indicatorAnalyseScoreList,new PairComparator.DescPairComparator());

            Random rand_generator = new Random();     //用于在同一个评级下，随机挑选问题的文案

            //按扣分从高到低生成问题列表
            for (Pair<Double, ScoreAnalysis> ele : indicatorAnalyseScoreList){
                List<String> eleProblems = ele.second.getProblems();
                // One phrasing is picked at random, so equal scores can yield different text. An
                // empty phrasing list makes nextInt throw.
                problemsList.add(new Problem(ele.second.getProblemId(), eleProblems.get(rand_generator.nextInt(eleProblems.size())),  ele.second.getSolution()));
            }

            List<Pair<Double, Integer>> videoList = new ArrayList<>();  //按分数排序后的辅助视频id列表
            for(Integer id: id2ScoresMap.keySet()){
                videoList.add(new Pair<Double, Integer>(id2ScoresMap.get(id), id));
            }

            // Sorting replaces the HashMap's unspecified iteration order, and the comparator
            // decides which videos are kept.
            Collections.sort(videoList,new PairComparator.DescAscPairComparator());
            List<TrainingVideo> videoIdList = new ArrayList<>();
            for (Pair<Double, Integer> ele : videoList){
                TrainingVideo tempCourse = new TrainingVideo();
                tempCourse.setVideoId(ele.second);
                // Each linked video id needs an entry in videoDictMap, otherwise get returns null
                // and the title lookup throws NullPointerException.
                tempCourse.setVideoTitle(videoDictMap.get(ele.second).getVideoTitle());
                videoIdList.add(tempCourse);
            }

            // Five problems always exist here, so exactly three are returned, while videos may be
            // fewer.
            recommendation = new Recommendation(
                    problemsList.subList(0, Math.min(RECOMMEND_COUNT, problemsList.size())),
                    videoIdList.subList(0,Math.min(RECOMMEND_COUNT, videoIdList.size())));
        }

        System.out.println("-----改善建议-----");
        System.out.println("存在的问题: "+recommendation.getProblems().toString());
        System.out.println("辅助训练视频: "+recommendation.getTrainingVideos().toString());
        return recommendation;
    }

}
