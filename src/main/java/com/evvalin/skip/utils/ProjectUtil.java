package com.evvalin.skip.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import com.algorithm.skipevaluation.Evaluator;
import com.algorithm.skipevaluation.definition.SexEnum;
import com.algorithm.skipevaluation.definition.TrainingCategoryEnum;
import com.algorithm.skipevaluation.dto.PlayerInfo;
import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.algorithm.skipevaluation.evaluator.ScoreEvaluator;
import com.algorithm.skipevaluation.evaluator.TrainingOverallEvaluator;
import com.evvalin.skip.R;
import com.evvalin.skip.model.SkipUploadBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 项目通用的展示与评分工具：跳绳数据文字、商品价格、订单状态，以及调用评估库为一次跳绳打分。
 */
public class ProjectUtil {
    private static final String TAG = "ProjectUtil";

    private ProjectUtil() {
    }

    // ---------------------------------------------------------------- 跳绳评分

    /**
     * 对同步下来的一次跳绳做完整评估，把各项得分、热量、高度、改善建议与潜在风险写入 skipUploadBean。
     * 运动员的性别与出生日期取自当前选择的成员（Bendicache），记录也归属该成员（userId，账号本人时不填）。
     * 评估失败（数据不足、配置读取失败）时只记日志，bean 中各得分保持 0，记录照常上传。
     */
    public static void commonSkipEvaluator(Context context, SkipInfo skipInfo, SkipUploadBean skipUploadBean) {
        if (skipInfo == null || skipUploadBean == null) {
            return;
        }
        int member = currentMemberId();
        if (member != 0) {
            // 0 is the account itself: the record then stays without a member id
            skipUploadBean.setUserId(String.valueOf(member));
        }
        skipInfo.setPlayerInfo(currentPlayer());
        try {
            Evaluator evaluator = new Evaluator(context, skipInfo);
            fillScores(evaluator, skipUploadBean);
        } catch (Exception e) {
            Log.e(TAG, "commonSkipEvaluator: " + e.getMessage());
        }
    }

    /**
     * 课程训练一组的评分：合并各段数据后按训练类别计算训练综合分（finalScore / finalScore20，20~100 分）。
     * 该类别用不到的指标（原地纵跳没有摇绳，摇绳练习没有起跳）按满分计，不拉低得分。
     * 评估失败时只记日志，得分保持 0，个数、时长、断绳照常写入。
     */
    public static void courseTrainSkipEvaluator(Context context, List<SkipInfo> skipInfos, TrainingCategoryEnum category,
                                                SkipUploadBean skipUploadBean) {
        SkipInfo merged = new SkipInfo();
        List<List<SkipUnitData>> circles = new ArrayList<>();
        int duration = 0, breaks = 0, count = 0;
        if (skipInfos != null) {
            for (SkipInfo info : skipInfos) {
                if (info == null) continue;
                duration += info.getDuration();
                breaks += info.getBreakCount();
                count += info.getCircleCount();
                if (info.getSkipData() != null) circles.addAll(info.getSkipData());
            }
        }
        merged.setDuration(duration);
        merged.setBreakCount(breaks);
        merged.setCircleCount(count);
        merged.setSkipData(circles);
        merged.setPlayerInfo(currentPlayer());
        skipUploadBean.setSkipNum(count);
        skipUploadBean.setSkipTime(duration);
        skipUploadBean.setBreakNum(breaks);
        try {
            trainScores(context, merged, category, skipUploadBean);
        } catch (Exception e) {
            Log.e(TAG, "courseTrainSkipEvaluator: " + e.getMessage());
        }
    }

    private static void trainScores(Context context, SkipInfo merged, TrainingCategoryEnum category,
                                    SkipUploadBean skipUploadBean) throws Exception {
        Evaluator evaluator = new Evaluator(context, merged);
        fillScores(evaluator, skipUploadBean);

        boolean swings = category != TrainingCategoryEnum.STANDING_JUMP;
        boolean jumps = category != TrainingCategoryEnum.ONE_HAND_SWINGING && category != TrainingCategoryEnum.BOTH_HAND_SWINGING;
        double full = ScoreEvaluator.SCORE_MAX;
        double rope = swings ? known(evaluator.getRopeSwinging(), full) : full;
        double coordination = swings && jumps ? known(evaluator.getCoordination(), full) : full;
        double position = jumps ? known(evaluator.getPositionStability(), full) : full;
        double rhythm = known(evaluator.getSpeedStability(), full);
        double skipCount = known(evaluator.getAverageSpeed(), full);
        TrainingOverallEvaluator training = new TrainingOverallEvaluator(rope, coordination, position, rhythm, skipCount);
        training.evaluate();
        skipUploadBean.setFinalScore(training.getScore_20_100());
        skipUploadBean.setFinalScore20(training.getScore_20_100());
    }

    /**
     * 得分写入：五项主指标 xxxScore 为 10~20 分（五项之和即百分制总分），xxxScore20 为 20~100 分；
     * finalScore / finalScore20 为综合分（20~100）；原始 1~5 分写入对应的 double 字段。
     * 没有九轴数据的动作指标记 0。
     */
    private static void fillScores(Evaluator evaluator, SkipUploadBean bean) {
        bean.setActionScore(s10(evaluator.getRopeSwinging()));
        bean.setCoordinateScore(s10(evaluator.getCoordination()));
        bean.setEnduranceScore(s10(evaluator.getEndurance()));
        bean.setRhythmScore(s10(evaluator.getSpeedStability()));
        bean.setStableScore(s10(evaluator.getPositionStability()));
        bean.setActionScore20(s20(evaluator.getRopeSwinging()));
        bean.setCoordinateScore20(s20(evaluator.getCoordination()));
        bean.setEnduranceScore20(s20(evaluator.getEndurance()));
        bean.setRhythmScore20(s20(evaluator.getSpeedStability()));
        bean.setStableScore20(s20(evaluator.getPositionStability()));
        bean.setFinalScore(s20(evaluator.getOverall()));
        bean.setFinalScore20(s20(evaluator.getOverall()));

        bean.setArmNovement(raw(evaluator.getArmMotion()));
        bean.setWristAction(raw(evaluator.getWristMotion()));
        bean.setCoordination(raw(evaluator.getCoordination()));
        bean.setPositionalStability(raw(evaluator.getPositionStability()));
        bean.setTempo(raw(evaluator.getSpeedStability()));
        bean.setAverageSpeed(raw(evaluator.getAverageSpeed()));
        bean.setSpeedChange(raw(evaluator.getSpeedChange()));

        Double kcal = evaluator.getCostOfCalorie();
        bean.setKcal(kcal == null ? 0 : new BigDecimal(kcal).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
        Double height = evaluator.getHeight();
        bean.setHeight(height == null ? 0 : height);
        bean.setRecommendation(evaluator.getRecommendation());
        bean.setRisks(evaluator.getRisks());
    }

    private static int s10(ScoreEvaluator e) {
        return e == null || e.getScore_10_20() == null ? 0 : e.getScore_10_20();
    }

    private static int s20(ScoreEvaluator e) {
        return e == null || e.getScore_20_100() == null ? 0 : e.getScore_20_100();
    }

    private static double raw(ScoreEvaluator e) {
        return e == null || e.getScore_1_5_Double() == null ? 0 : e.getScore_1_5_Double();
    }

    private static double known(ScoreEvaluator e, double whenUnknown) {
        return e == null ? whenUnknown : e.getScore_1_5_Double();
    }

    /** 当前选择的成员 id（0 表示账号本人） */
    private static int currentMemberId() {
        try {
            return Bendicache.getInstance().getuser();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 当前成员的运动员信息：性别 2 为女，其余按男；年龄由出生日期（yyyy-MM-dd）算出，取不到时用默认 8 岁。
     */
    private static PlayerInfo currentPlayer() {
        PlayerInfo player = new PlayerInfo();
        try {
            Bendicache cache = Bendicache.getInstance();
            player.setSex(cache.getsex1() == 2 ? SexEnum.Girl : SexEnum.Boy);
            int age = ageOf(cache.getage());
            if (age > 0) player.setAge(age);
        } catch (RuntimeException e) {
            Log.e(TAG, "currentPlayer: " + e.getMessage());
        }
        return player;
    }

    /** 周岁；无法解析时为 -1 */
    static int ageOf(String bornDate) {
        if (bornDate == null || bornDate.trim().isEmpty()) return -1;
        try {
            Date born = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(bornDate.trim());
            Calendar b = Calendar.getInstance();
            b.setTime(born);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
            return age;
        } catch (ParseException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- 跳绳数据文字

    /**
     * 成绩单上的一项数据：第一行是数值（大号粗体）加单位（小号），第二行是灰色的名称。
     * 例：("120", "个", "个数") → "120个\n个数"。unit 为 null 时不显示单位。
     */
    public static SpannableString getSkipText(Context context, String value, String unit, String label) {
        String v = value == null ? "-" : value;
        String u = unit == null ? "" : unit;
        String l = label == null ? "" : label;
        String text = v + u + "\n" + l;
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(20, true), 0, v.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, v.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, v.length() + u.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (u.length() > 0) {
            span.setSpan(new AbsoluteSizeSpan(12, true), v.length(), v.length() + u.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = v.length() + u.length() + 1;
        span.setSpan(new AbsoluteSizeSpan(12, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // ---------------------------------------------------------------- 列表

    /** 结束下拉刷新和上拉加载 */
    public static void finishRefreshOrLoadMore(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** 关闭列表刷新单项时的闪烁动画 */
    public static void closeRecyclerViewAnim(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        if (animator != null) {
            animator.setChangeDuration(0);
        }
    }

    // ---------------------------------------------------------------- 价格

    /**
     * 商品价格："¥现价 + 积分能量"，原价（与现价不同且大于 0 时）以删除线跟在后面。各段字号由参数给出（sp）。
     * 现价为 0 时只显示能量；两者都为 0 时显示"免费"。
     */
    public static SpannableString getCommodityPrice(Context context, String originalPrice, int originalSize,
                                                    String currentPrice, int currentSize, String scorePrice, int scoreSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean hasMoney = positive(currentPrice);
        boolean hasScore = positive(scorePrice);
        if (hasMoney) {
            append(builder, "¥" + money(currentPrice), currentSize, "#FF5A2D", false, true);
        }
        if (hasScore) {
            append(builder, (hasMoney ? " + " : "") + plain(scorePrice) + "能量", scoreSize, "#FF5A2D", false, true);
        }
        if (!hasMoney && !hasScore) {
            append(builder, "免费", currentSize, "#FF5A2D", false, true);
        }
        if (positive(originalPrice) && (!hasMoney || compare(originalPrice, currentPrice) != 0)) {
            append(builder, "  ¥" + money(originalPrice), originalSize, "#AAAAAA", true, false);
        }
        return new SpannableString(builder);
    }

    /** 商品列表与详情的价格：现价 18sp、能量 14sp、原价 12sp */
    public static SpannableString getCommodityPrice(TextView textView, Context context, String originalPrice,
                                                    String currentPrice, String scorePrice) {
        return getCommodityPrice(context, originalPrice, 12, currentPrice, 18, scorePrice, 14);
    }

    /** 购物车价格："¥现价 + 积分能量"，不含原价 */
    public static SpannableString getCommodityPrice2(String currentPrice, String scorePrice) {
        return getCommodityPrice(null, "0", 12, currentPrice, 16, scorePrice, 14);
    }

    /** 订单实付款 */
    public static CharSequence getPayPrice(Context context, String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, "实付款：", 12, "#333333", false, false);
        append(builder, "¥" + money(price), 16, "#FF5A2D", false, true);
        return builder;
    }

    // ---------------------------------------------------------------- 订单

    /** 订单状态：0 待付款，1 待发货，2 待收货，3 已完成 */
    public static String getOrderStateStr(int orderStatus) {
        switch (orderStatus) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "已完成";
            default:
                return "未知状态";
        }
    }

    /** 订单状态文字颜色（颜色资源）：待付款橙色，待发货、待收货蓝色，其余灰色 */
    public static int getOrderStateTextColor(int orderStatus) {
        switch (orderStatus) {
            case 0:
                return R.color.color_FF8A00;
            case 1:
            case 2:
                return R.color.color_008CFF;
            default:
                return R.color.color_AAAAAA;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static void append(SpannableStringBuilder builder, String text, int sizeSp, String color, boolean strike, boolean bold) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (strike) builder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static BigDecimal decimal(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean positive(String s) {
        return decimal(s).compareTo(BigDecimal.ZERO) > 0;
    }

    private static int compare(String a, String b) {
        return decimal(a).compareTo(decimal(b));
    }

    /** 两位小数 */
    private static String money(String s) {
        return decimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 去掉末尾的 0 */
    private static String plain(String s) {
        BigDecimal d = decimal(s).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }
}
