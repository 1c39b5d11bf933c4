/*
 * Opens the course list screen and places a CourseListFragment in its container, passing along the
 * isMyJoin flag read from the launching intent.
 */
package com.evvalin.skip.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.course.CourseListFragment;

/**
 * 课程列表：承载 CourseListFragment。isMyJoin 为 true 时从"我的课程"入口进入，false 时从"添加课程"进入。
 */
public class CourseListActivity extends BaseActivity {
    public static final String IS_MY_JOIN = "isMyJoin";

    public static void start(Context context, boolean isMyJoin) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra(IS_MY_JOIN, isMyJoin);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        // Loads the fragment only when findFragment finds none already present, so it is not added
        // twice.
        if (findFragment(CourseListFragment.class) == null) {
            Bundle args = new Bundle();
            // A missing extra defaults to true, the my-courses mode.
            args.putBoolean(IS_MY_JOIN, getIntent().getBooleanExtra(IS_MY_JOIN, true));
            loadRootFragment(R.id.fragment_container, CourseListFragment.newInstance(args));
        }
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
