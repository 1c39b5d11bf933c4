package com.evvalin.skip.ui.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;

import com.algorithm.skipevaluation.definition.TrainingCategoryEnum;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.ui.course.activity.CourseIntroductionActivity;
import com.evvalin.skip.ui.course.activity.CourseListActivity;
import com.evvalin.skip.ui.course.activity.CourseStudyActivity;
import com.evvalin.skip.ui.course.activity.NewCoursePlanActivity;
import com.evvalin.skip.ui.course.activity.NewCourseTrainMainActivity;
import com.evvalin.skip.ui.course.activity.OrderConfirmActivity;
import com.evvalin.skip.ui.course.adapter.CourseSubAdapter;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;
import com.evvalin.skip.ui.mine.fragment.TabMineFragment;
import com.evvalin.skip.ui.train.adapter.CourseImageAdapter;
import com.evvalin.skip.ui.train.fragment.NewTranHomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course jobs from the training home and the Mine tab, against the server and the rope stand-ins.
 */
public class CourseTest extends CourseShopTest {

    private CourseListActivity addCourse() {
        tap(tab(NewTranHomeFragment.class).getView().findViewById(R.id.add_course));
        return next(main, CourseListActivity.class);
    }

    /** The course card at this place of the "add course" list, tapped. */
    private CourseIntroductionActivity introOf(int card) {
        CourseListActivity list = addCourse();
        tap(row(list.findViewById(R.id.course_rcy), card));
        return next(list, CourseIntroductionActivity.class);
    }

    /** The plan of the bought course: its card on the training home, tapped. */
    private NewCoursePlanActivity plan() {
        tap(row(tab(NewTranHomeFragment.class).getView().findViewById(R.id.course_rcy), 0));
        return next(main, NewCoursePlanActivity.class);
    }

    private static View training(NewCoursePlanActivity plan, int stage, int training) {
        return row(row(plan.findViewById(R.id.course_plan_rcy), stage).findViewById(R.id.item_plan_sub_rcy), training);
    }

    private NewCourseTrainMainActivity trainFirstTraining() {
        NewCoursePlanActivity plan = plan();
        tap(training(plan, 0, 0).findViewById(R.id.item_btn_train));
        return next(plan, NewCourseTrainMainActivity.class);
    }

    private void passGroups(int skipSetTrainId, int groups) {
        for (int i = 0; i < groups; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", 1);
            record.addProperty("skipCourseId", 1);
            record.addProperty("courseStageId", 11);
            record.addProperty("skipSetTrainId", skipSetTrainId);
            record.addProperty("skipScore", "80");
            record.addProperty("skipDateTime", System.currentTimeMillis());
            server.insert("course_records", record);
        }
    }

    // ---- the jobs ----

    @Test
    public void browseCourses() {
        CourseListActivity all = addCourse();
        RecyclerView cards = all.findViewById(R.id.course_rcy);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("21天跳绳入门", text(row(cards, 0), R.id.item_course_name));
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.item_course_state).getVisibility());
        assertEquals("¥79.00", text(row(cards, 1), R.id.item_course_price));
        cards.scrollBy(0, 100000);
        pullUp(all.findViewById(R.id.course_refresh));
        assertEquals("没有更多数据了", lastToast());
        assertEquals(3, cards.getAdapter().getItemCount());

        tap(tab(TabMineFragment.class).getView().findViewById(R.id.mine_curriculum));
        CourseListActivity mine = next(main, CourseListActivity.class);
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.course_rcy)).getAdapter().getItemCount());
    }

    @Test
    public void readACourseIntroduction() {
        CourseIntroductionActivity intro = introOf(1);
        assertEquals("课程详情", text(intro, R.id.title_text));
        assertEquals("双手摇跳进阶", text(intro, R.id.course_title));
        assertEquals("¥79.00 + 100能量  ¥129.00", text(intro, R.id.tv_now_price));
        WebView web = intro.findViewById(R.id.web_courseIntroduction);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("双手摇绳与摇跳的分解练习"));
        assertEquals("购买", text(intro, R.id.tv_by));
        assertEquals(View.GONE, intro.findViewById(R.id.ll_had_buy).getVisibility());
    }

    @Test
    public void buyingACourseLeavesItsOrderUnpaid() {
        Posted posted = Posted.watch();
        CourseIntroductionActivity intro = introOf(1);
        tap(intro.findViewById(R.id.tv_by));
        OrderConfirmActivity confirm = next(intro, OrderConfirmActivity.class);
        assertEquals("实付：¥79.00 + 100能量", text(confirm, R.id.total_price));
        tap(confirm.findViewById(R.id.confirm_pay));

        assertEquals("支付未完成，可在“我的订单”中继续支付", lastToast());
        assertTrue(confirm.isFinishing());
        JsonObject order = server.find("orders", "skipCourseId", "2");
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals("79.00", order.get("totalPrice").getAsString());
        assertEquals(null, server.find("user_courses", "skipCourseId", "2"));
        assertFalse(posted.stop().contains("paySuc"));
    }

    @Test
    public void seeACoursePlan() {
        NewCoursePlanActivity plan = plan();
        assertEquals("训练详情", text(plan, R.id.title_tv));
        assertEquals("21天跳绳入门", text(plan, R.id.course_name));
        RecyclerView stages = plan.findViewById(R.id.course_plan_rcy);
        assertEquals(3, stages.getAdapter().getItemCount());
        assertEquals("第一阶段：基础动作", text(row(stages, 0), R.id.item_plan_name));
        assertEquals("未开始", text(row(stages, 0), R.id.item_plan_state));
        View first = training(plan, 0, 0);
        assertEquals("1.持柄原地纵跳", text(first, R.id.item_plan_sub_name));
        assertEquals("0%", text(first, R.id.item_progress_value_tv));
        assertTrue(first.findViewById(R.id.item_btn_train).isEnabled());
        // the next stage stays locked until this one is trained
        assertFalse(training(plan, 1, 0).findViewById(R.id.item_btn_train).isEnabled());
    }

    @Test
    public void studyATraining() {
        NewCoursePlanActivity plan = plan();
        tap(training(plan, 0, 1).findViewById(R.id.item_btn_study));
        CourseStudyActivity study = next(plan, CourseStudyActivity.class);
        assertEquals("单手摇绳练习", text(study, R.id.tv_trainName));
        assertTrue(shadowOf((WebView) study.findViewById(R.id.web_courseIntroduction)).getLastLoadDataWithBaseURL().data.length() > 0);

        connectRope();
        tap(study.findViewById(R.id.tv_go_train));
        NewCourseTrainMainActivity train = next(study, NewCourseTrainMainActivity.class);
        assertEquals("单手摇绳练习", text(train, R.id.train_name));
        assertTrue(study.isFinishing());
    }

    @Test
    public void trainACourseDayOnTheRope() {
        connectRope();
        NewCourseTrainMainActivity train = trainFirstTraining();
        assertEquals("3组* 30次", text(train, R.id.train_count));
        tap(train.findViewById(R.id.start_train_btn));
        pass(1);
        assertEquals("[准备开始][4]", dialog());
        pass(5);
        assertTrue(text(train, R.id.start_train_btn).matches("\\d+s"));
        pass(30);

        String score = server.find("course_records", "skipSetTrainId", "111").get("skipScore").getAsString();
        assertTrue(score, Integer.parseInt(score) >= 60);
        assertTrue(dialog(), dialog().contains("[训练通过，本次得分][" + score + "]"));
        pass(5);
        assertEquals("", dialog());
        RecyclerView timeline = train.findViewById(R.id.train_timeline_rcy);
        assertTrue(((CheckedTextView) row(timeline, 0).findViewById(R.id.item_dateline_tv)).isChecked());
        assertFalse(((CheckedTextView) row(timeline, 1).findViewById(R.id.item_dateline_tv)).isChecked());
    }

    // ---- rules and error paths ----

    @Test
    public void trainingNeedsTheRopeAndAsksBeforeADoneStage() {
        passGroups(111, 3);
        NewCoursePlanActivity plan = plan();
        assertEquals("100%", text(training(plan, 0, 0), R.id.item_progress_value_tv));
        tap(training(plan, 0, 0).findViewById(R.id.item_btn_train));
        assertTrue(dialog().contains("[请先链接设备]"));
        tapInDialog("立即连接");
        next(plan, SearchActivty.class);

        tap(training(plan, 0, 1).findViewById(R.id.item_btn_study));
        CourseStudyActivity study = next(plan, CourseStudyActivity.class);
        tap(study.findViewById(R.id.tv_go_train));
        assertTrue(dialog().contains("[请先链接设备]"));

        connectRope();
        tap(training(plan, 0, 0).findViewById(R.id.item_btn_train));
        assertTrue(dialog().contains("[您已完成该阶段的训练，需要再次训练吗？]"));
        tapInDialog("确定");
        next(plan, NewCourseTrainMainActivity.class);
    }

    @Test
    public void leavingMidTrainingAsksAndSavesNothing() {
        connectRope();
        NewCourseTrainMainActivity train = trainFirstTraining();
        tap(train.findViewById(R.id.start_train_btn));
        pass(10);
        tap(train.findViewById(R.id.iv_back));
        assertTrue(dialog().contains("[结束将无法保存本次数据，确定退出？]"));
        tapInDialog("继续");
        assertFalse(train.isFinishing());
        tap(train.findViewById(R.id.iv_back));
        tapInDialog("退出");
        assertTrue(train.isFinishing());
        pass(25);
        assertTrue(server.rows("course_records").isEmpty());
    }

    @Test
    public void anExpiredPlanStartsAgain() {
        server.find("user_courses", "skipCourseId", "1").addProperty("startDate", System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        passGroups(111, 1);
        NewCoursePlanActivity plan = plan();
        assertEquals("已到期", text(row(plan.findViewById(R.id.course_plan_rcy), 0), R.id.item_plan_state));
        assertTrue(dialog().contains("[训练已过期][是否重新开始？]"));
        tapInDialog("重新开始");
        assertEquals("重置成功", lastToast());
        assertEquals("未开始", text(row(plan.findViewById(R.id.course_plan_rcy), 0), R.id.item_plan_state));
        assertTrue(server.rows("course_records").isEmpty());
    }

    @Test
    public void backOnTheListItShowsTheFirstPageAgain() {
        CourseListActivity.start(main, false);
        ActivityController<CourseListActivity> screen = Robolectric.buildActivity(CourseListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        RecyclerView cards = screen.get().findViewById(R.id.course_rcy);
        cards.scrollBy(0, 100000);
        pullUp(screen.get().findViewById(R.id.course_refresh));
        assertEquals("没有更多数据了", lastToast());
        ShadowToast.reset();
        screen.pause().stop().restart().start().resume();
        idle();
        assertEquals(null, lastToast());
        assertEquals(3, cards.getAdapter().getItemCount());
    }

    @Test
    public void aBoughtCourseCannotBeBoughtAgain() {
        NewTranHomeFragment home = tab(NewTranHomeFragment.class);
        RecyclerView cards = home.getView().findViewById(R.id.course_rcy);
        SkipCourse bought = ((CourseImageAdapter) cards.getAdapter()).getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroductionActivity.class).putExtra("skipCourse", bought);
        CourseIntroductionActivity intro = Robolectric.buildActivity(CourseIntroductionActivity.class, intent).setup().get();
        idle();
        assertEquals("¥49.00  ¥99.00", text(intro, R.id.tv_now_price));
        assertEquals("已购买", text(intro, R.id.tv_by));
        assertFalse(intro.findViewById(R.id.tv_by).isEnabled());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.ll_had_buy).getVisibility());
    }

    /** Each training is scored as the exercise the rope is told to record (the one-hand pair was crossed). */
    @Test
    public void eachTrainingIsScoredAsTheExerciseItRecords() throws Exception {
        java.util.Map<String, Object> mine = new java.util.HashMap<>();
        mine.put("onlyMine", 1);
        SkipCourse course = HttpServerImpl.getUserSkipCourseList2(mine).toBlocking().single().get(0);
        Field type = NewCourseTrainMainActivity.class.getDeclaredField("trainType");
        Field category = NewCourseTrainMainActivity.class.getDeclaredField("mTrainingCategoryEnum");
        type.setAccessible(true);
        category.setAccessible(true);
        int checked = 0;
        for (ResSkipCourseStage stage : HttpServerImpl.getUserSkipCourseStageList2(course.getId()).toBlocking().single()) {
            for (SkipSetTrain training : stage.getSkipSetTrainList()) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCourseTrainMainActivity.class)
                        .putExtra("skipCourse", course).putExtra("skipCourseStage", stage).putExtra("skipSetTrain", training);
                NewCourseTrainMainActivity train = Robolectric.buildActivity(NewCourseTrainMainActivity.class, intent).create().get();
                TrainingCategoryEnum scoredAs = (TrainingCategoryEnum) category.get(train);
                assertTrue(training.getTrainName() + " scored as " + scoredAs, training.getTrainName().contains(scoredAs.getName()));
                assertEquals(training.getTrainName(), scoredAs.ordinal(), (byte) type.get(train));
                checked++;
            }
        }
        assertEquals(6, checked);
    }
}
