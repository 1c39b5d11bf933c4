/*
 * Builds a non-cancelable result dialog for a finished skipping session. The factory or
 * constructor stores the session figures, then init() picks one of five layouts by mode and fills
 * the shared stat rows. It then writes the mode-specific headline, recomputes the per-minute
 * average from count and time, wires the two buttons and sizes the content to 85% of screen width.
 * Both buttons dismiss the dialog before calling the optional onSelectListener.
 */
package com.evvalin.skip.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.utils.TimerUtil;

/**
 * 测试结果对话框
 */
public class VideoResultDialog extends Dialog {
    private String TAG = "VideoResultDialog";
    /**
     * Optional receiver of button taps, set through setListener; while it is null the buttons only
     * dismiss the dialog.
     */
    private onSelectListener listener;
    /**
     * Chooses both layout and headline in init(): 0 timed, 1 count, 2 combined, 3 free; any other
     * value gets the generic layout and no mode-specific text.
     */
    private int mode;
    private int time;
    private int currentNum;
    private int num;
    private double kcal;
    private int max;
    private double avg;
    private int breakNum;
    private String percentage;

    /**
     * Callbacks fired after the dialog has dismissed itself: openResult from the result text view,
     * reTest from the retest image.
     */
    public interface onSelectListener {
        void openResult();

        void reTest();
    }

    public void setListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Always uses the ResultDialogSheet theme; arguments go to the constructor in the same order,
     * which differs from the field declaration order.
     */
    public static VideoResultDialog getInatance(Context context, int mode, int time, int currentNum, double avg, int max, int breakNum, double kcal, int num, String percentage) {
        return new VideoResultDialog(context, R.style.ResultDialogSheet, mode, time, currentNum, avg, max, breakNum, kcal, num, percentage);
    }

    /**
     * All views are filled once, here, from these values; nothing in the class re-renders them
     * after construction.
     */
    public VideoResultDialog(@NonNull Context context, int themeResId, int mode, int time, int currentNum, double avg, int max, int breakNum, double kcal, int num, String percentage) {
        super(context, themeResId);
        this.mode = mode;
        this.time = time;
        this.currentNum = currentNum;
        this.avg = avg;
        this.max = max;
        this.breakNum = breakNum;
        this.kcal = kcal;
        this.num = num;
        this.percentage = percentage;
        init();

    }

    private void init() {
        int layoutResID;

        // Each layout must contain every view id looked up below, since all of them are
        // dereferenced regardless of mode.
        switch (mode) {
            case 0:
                layoutResID = R.layout.dialog_video_result_time;
                break;
            case 1:
                layoutResID = R.layout.dialog_video_result_num;
                break;
            case 2:
                layoutResID = R.layout.dialog_video_result_time_num;
                break;
            case 3:
                layoutResID = R.layout.dialog_video_result_free;
                break;
            default:
                layoutResID = R.layout.dialog_video_result;
                break;
        }
        // 设置内容布局
        View mainView = getLayoutInflater().inflate(layoutResID, null);

        // 视图
        LinearLayout ll_content_dialog = (LinearLayout) mainView.findViewById(R.id.ll_content_dialog);
        ImageView iv_retest = (ImageView) mainView.findViewById(R.id.iv_retest);
        TextView tv_open_result = (TextView) mainView.findViewById(R.id.tv_open_result);
        TextView tv_mode = (TextView) mainView.findViewById(R.id.tv_mode);
        TextView tv_result = (TextView) mainView.findViewById(R.id.tv_result);
        TextView tv_result_num = (TextView) mainView.findViewById(R.id.tv_result_num);
        TextView tv_time = (TextView) mainView.findViewById(R.id.tv_time);
        TextView tv_num = (TextView) mainView.findViewById(R.id.tv_num);
        TextView tv_avg = (TextView) mainView.findViewById(R.id.tv_avg);
        TextView tv_max = (TextView) mainView.findViewById(R.id.tv_max);
        TextView tv_break = (TextView) mainView.findViewById(R.id.tv_break);
        TextView tv_kcal = (TextView) mainView.findViewById(R.id.tv_kcal);
        TextView tv_undo = (TextView) mainView.findViewById(R.id.tv_result_per);

        // 赋值
        tv_time.setText(TimerUtil.getMinuteColonSecond(time));
        // Shows the smaller of target and achieved count, e.g. num 200 with currentNum 150 shows
        // 150; modes 1 and 2 overwrite this with currentNum below.
        if (num > currentNum) {
            tv_num.setText(currentNum + "");//个
        } else {
            tv_num.setText(num + "");//个
        }
        tv_avg.setText(String.format("%.0f", avg) + "");//个 每分钟
        // Clamped the same way, so the best streak never displays above the total count.
        if (max > currentNum) {
            tv_max.setText(currentNum + "");//个
        } else {
            tv_max.setText(max + "");//个
        }
        tv_break.setText(breakNum + "");//次
        // Rounded to the nearest whole number, e.g. 12.5 shows 13.
        tv_kcal.setText(Math.round(kcal) + "");//千卡

        // 赋值结果
        switch (mode) {
            // The headline is the jump count, and the percentage line is filled in.
            case 0: // 计时模式
                tv_mode.setText("计时跳绳成绩：");
                tv_result.setText(currentNum + "个");
                tv_result_num.setVisibility(View.GONE);
                tv_undo.setText("您已超过" + percentage + "用户");
                break;
            // The headline is the elapsed time rather than a count.
            case 1: // 计数模式
                tv_mode.setText("计数跳绳成绩：");
                tv_result.setText(TimerUtil.getMinuteColonSecond(time));
                tv_result_num.setVisibility(View.GONE);
                tv_num.setText(currentNum + "");//个
                tv_undo.setText("您已超过" + percentage + "用户");
                break;
            // Success when currentNum reaches num, e.g. num 100 and currentNum 100 succeed while
            // 99 fails; the second line then joins formatted time and target, and the percentage
            // line is hidden.
            case 2: // 双计模式
                tv_mode.setText("双计跳绳成绩：");
                tv_result_num.setVisibility(View.VISIBLE);
                tv_undo.setVisibility(View.GONE);
                tv_num.setText(currentNum + "");//个
                if (currentNum >= num) {
                    tv_result.setText("恭喜挑战成功");
                    tv_result_num.setText(TimerUtil.getMinuteSecond3(time) + num + "个");
                } else {
                    tv_result.setText("很遗憾就差一点点");
                    tv_result_num.setText("让我们再来一次！");
                }
                break;
            case 3: // 自由模式
                tv_mode.setText("自由跳绳成绩：");
                tv_result.setText(currentNum + "个");
                tv_result_num.setVisibility(View.GONE);
                tv_undo.setText("您已超过" + percentage + "用户");
                break;
        }

        // Evaluated in int arithmetic before widening to double, so the fraction is dropped: 95
        // jumps in 50 s gives 5700 / 50 = 114; this replaces the avg text written earlier.
        avg = currentNum * 60 / time;
        // 赋值 每分钟
        tv_avg.setText(String.format("%.0f", avg) + "");//个 每分钟

        // 监听事件
        iv_retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens first, so the dialog is already closing when the listener
                // reacts.
                dismiss();
                if (listener != null) {
                    listener.reTest();
                }
            }
        });
        tv_open_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.openResult();
                }
            }
        });

        setContentView(mainView);
        // With cancelable false, neither the back key nor a tap outside closes the dialog; only
        // the two buttons do.
        setCancelable(false); // 设置点击界面，对话框不消失
        Window mWindow = getWindow();
        // E.g. a 1080 px wide display gives a 918 px content width; height wraps its content.
        int mScreenWidth = (int) (mWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.85); // 宽度（屏幕85%）
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mScreenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        ll_content_dialog.setLayoutParams(lp); // 给视图布局设置LayoutParams
    }
}
