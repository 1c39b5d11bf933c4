package com.algorithm.skipevaluation.analyzer.config;

import android.content.Context;
import android.content.res.AssetManager;

import com.algorithm.skipevaluation.analyzer.entity.AnalyzerConfig;
import com.algorithm.skipevaluation.analyzer.entity.RiskDictUnit;
import com.algorithm.skipevaluation.analyzer.entity.ScoreAnalysis;
import com.algorithm.skipevaluation.analyzer.entity.VideoDictUnit;
import com.algorithm.skipevaluation.exception.InternalException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从 assets 中的 JSON 文件读取分析器配置
 */
public class JsonAnalyzerConfigReader implements  AnalyzerConfigReader{
    private Context context;
    private String jsonConfigName;
    public JsonAnalyzerConfigReader(Context context, String jsonConfigName) {
        this.context = context;
        this.jsonConfigName = jsonConfigName;
    }


    @Override
    public AnalyzerConfig read() throws InternalException {
        AnalyzerConfig analyzerConfig = new AnalyzerConfig();

        AssetManager assetManager = context.getAssets();
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(jsonConfigName)));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 读取出错时仍使用已读取的部分内容
        String result = builder.toString();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new InternalException("内部错误，读取跳绳改善建议文件时发生错误！");
        }

        try{
            JSONObject perfectScoreDetailsJSON = jsonObject.getJSONObject("perfectScoreDetails");
            analyzerConfig.setProblemContentWhenPerfect(perfectScoreDetailsJSON.getString("problem"));
            analyzerConfig.setRiskContentWhenPerfect(perfectScoreDetailsJSON.getString("riskContent"));
        }
        catch(JSONException e){
            e.printStackTrace();
            throw new InternalException("内部错误，读取全满分时返回内容时发生错误！");
        }

        List<List<ScoreAnalysis>> indicatorDetailsList = new ArrayList<>();
        try {
            JSONArray indicatorDetailsListJSON = jsonObject.getJSONArray("indicatorDetailsList");
            for (int i = 0; i < indicatorDetailsListJSON.length(); i++) {
                List<ScoreAnalysis> scoreAnalysisList = new ArrayList<>();
                JSONObject indicatorDetailsJSON = indicatorDetailsListJSON.getJSONObject(i);
                JSONArray scoreAnalysisListJSON = indicatorDetailsJSON.getJSONArray("scoreAnalysisList");


                for(int j = 0; j < scoreAnalysisListJSON.length(); j++){
                    ScoreAnalysis scoreAnalysis = new ScoreAnalysis();
                    JSONObject scoreAnalysisJSON  =  scoreAnalysisListJSON.getJSONObject(j);

                    List<Integer> videoIdList = new ArrayList<>();
                    JSONArray videoIdListJSON = scoreAnalysisJSON.getJSONArray("videoIds");
                    for(int k = 0; k < videoIdListJSON.length(); k++){
                        videoIdList.add(videoIdListJSON.getInt(k));
                    }

                    scoreAnalysis.setScore(scoreAnalysisJSON.getInt("score"));
                    scoreAnalysis.setProblemId(scoreAnalysisJSON.getInt("problemId"));

                    JSONArray problemListJSON = scoreAnalysisJSON.getJSONArray("problem");
                    for(int k = 0; k < problemListJSON.length(); k++){
                        scoreAnalysis.getProblems().add(problemListJSON.getString(k));
                    }


                    scoreAnalysis.setSolution(scoreAnalysisJSON.getString("solution"));
                    scoreAnalysis.setVideoIds(videoIdList);

                    scoreAnalysisList.add(scoreAnalysis);
                }
                indicatorDetailsList.add(scoreAnalysisList);
            }
            analyzerConfig.setIndicatorAnalyseList(indicatorDetailsList);
        }
        catch (JSONException e){
            e.printStackTrace();
            throw new InternalException("内部错误，读取得分分析列表时发生错误！");
        }

        List<List<Integer>> indicatorRiskList = new ArrayList<>();
        try {
            JSONArray indicatorRiskListJSON = jsonObject.getJSONArray("indicatorRiskList");
            for (int i = 0; i < indicatorRiskListJSON.length(); i++) {
                JSONObject indicatorRiskJSON = indicatorRiskListJSON.getJSONObject(i);
                JSONArray riskListJSON = indicatorRiskJSON.getJSONArray("riskList");


                List<Integer> riskList = new ArrayList<>();
                for (int j = 0; j < riskListJSON.length(); j++) {
                    riskList.add(riskListJSON.getInt(j));
                }

                indicatorRiskList.add(riskList);
            }
            analyzerConfig.setIndicatorRiskList(indicatorRiskList);
        }
        catch (JSONException e){
            e.printStackTrace();
            throw new InternalException("内部错误，读取打分风险列表时发生错误！");
        }

        Map<Integer, VideoDictUnit> videoDictMap = new HashMap<>();
        try {

            JSONArray videoDictListJSON = jsonObject.getJSONArray("videoDict");
            for (int i = 0; i < videoDictListJSON.length(); i++) {
                JSONObject videoDictJSON = videoDictListJSON.getJSONObject(i);

                Integer videoId = videoDictJSON.getInt("videoId");
                String videoTitle = videoDictJSON.getString("videoTitle");
                videoDictMap.put(videoId, new VideoDictUnit(videoId, videoTitle));

            }
            analyzerConfig.setVideoDictMap(videoDictMap);
        }
        catch (JSONException e){
            e.printStackTrace();
            throw new InternalException("内部错误，读取训练视频字典列表时发生错误！");
        }

        Map<Integer, RiskDictUnit> riskDictMap = new HashMap<>();
        try{
            JSONArray riskDictListJSON = jsonObject.getJSONArray("riskDict");
            for(int i = 0; i < riskDictListJSON.length(); i++){
                JSONObject riskDictJSON = riskDictListJSON.getJSONObject(i);
                List<Double> weightList = new ArrayList<>();
                JSONArray weightListJSON= riskDictJSON.getJSONArray("weightList");

                for (int j = 0; j < weightListJSON.length(); j++){
                    weightList.add(weightListJSON.getDouble(j));
                }

                RiskDictUnit riskDictUnit = new RiskDictUnit();
                riskDictUnit.setRiskId(riskDictJSON.getInt("riskId"));
                riskDictUnit.setRiskContent(riskDictJSON.getString("riskContent"));
                riskDictUnit.setWeightList(weightList);
                riskDictMap.put(riskDictUnit.getRiskId(), riskDictUnit);
            }
            analyzerConfig.setRiskDictMap(riskDictMap);
        }
        catch (Exception e){
            e.printStackTrace();
            throw new InternalException("内部错误，读取潜在健康风险字典列表时发生错误！");
        }


        return analyzerConfig;
    }
}
