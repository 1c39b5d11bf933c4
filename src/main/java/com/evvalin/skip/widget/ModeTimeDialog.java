package com.evvalin.skip.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvalin.skip.R;

public class ModeTimeDialog extends Dialog implements View.OnClickListener {

    ConstraintLayout clTime;
    ConstraintLayout clSynthesis;
    ConstraintLayout clFree;
    ConstraintLayout clNum;
    ConstraintLayout clCenterTime;
    ConstraintLayout clCenterNum;

    TextView tvModeTime;
    TextView tvModeSynthesis;
    TextView tvModeFree;
    TextView tvModeNum;
    View lineTime;
    View lineSynthesis;
    View lineFree;
    View lineNum;

    TextView tvTime;
    ImageView ivReduceTime;
    ImageView ivAddTime;

    TextView tvNum;
    ImageView ivReduceNum;
    ImageView ivAddNum;

    TextView tvFree;
    TextView tvCancle;
    TextView tvStart;

    private Context context;
    private int mode = 3;
    private int baseTime = 30;
    private int baseNum = 50;
    private int time = 30;
    private int num = 100;
    private float selectedTextSize = 0.0f;
    private float unSelectedTextSize = 0.0f;

    public interface returnTimeListener {
        void modeTime(int mode, int time, int num);
    }

    private returnTimeListener listener;

    public void setReturnTimeListener(@Nullable returnTimeListener listener) {
        this.listener = listener;
    }

    public ModeTimeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_mode_time);
        init();
    }

    public ModeTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_mode_time);
        init();
    }

    protected ModeTimeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        setContentView(R.layout.dialog_mode_time);
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        clTime = findViewById(R.id.cl_time);
        clSynthesis = findViewById(R.id.cl_synthesis);
        clFree = findViewById(R.id.cl_free);
        clNum = findViewById(R.id.cl_num);
        clCenterTime = findViewById(R.id.cl_center_time);
        clCenterNum = findViewById(R.id.cl_center_num);
        tvModeTime = findViewById(R.id.tv_mode_time);
        tvModeSynthesis = findViewById(R.id.tv_mode_synthesis);
        tvModeFree = findViewById(R.id.tv_mode_free);
        tvModeNum = findViewById(R.id.tv_mode_num);
        lineTime = findViewById(R.id.line_time);
        lineSynthesis = findViewById(R.id.line_synthesis);
        lineFree = findViewById(R.id.line_free);
        lineNum = findViewById(R.id.line_num);
        tvTime = findViewById(R.id.tv_time);
        ivReduceTime = findViewById(R.id.iv_reduce_time);
        ivAddTime = findViewById(R.id.iv_add_time);
        tvNum = findViewById(R.id.tv_num);
        ivReduceNum = findViewById(R.id.iv_reduce_num);
        ivAddNum = findViewById(R.id.iv_add_num);
        tvFree = findViewById(R.id.tv_free);
        tvCancle = findViewById(R.id.tv_cancle);
        tvStart = findViewById(R.id.tv_start);

        clTime.setOnClickListener(this);
        clSynthesis.setOnClickListener(this);
        clFree.setOnClickListener(this);
        clNum.setOnClickListener(this);
        ivReduceTime.setOnClickListener(this);
        ivAddTime.setOnClickListener(this);
        ivReduceNum.setOnClickListener(this);
        ivAddNum.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvStart.setOnClickListener(this);

        selectedTextSize = tvModeTime.getTextSize();
        unSelectedTextSize = tvModeSynthesis.getTextSize();

        Log.d("ModeTimeDialog", " selectedTextSize " + selectedTextSize);
        Log.d("ModeTimeDialog", " unSelectedTextSize " + unSelectedTextSize);
    }

    @Override
    public void show() {
        super.show();
        if (mode == 3) {
            selectedTextSize = tvModeFree.getTextSize();
            unSelectedTextSize = tvModeTime.getTextSize();
        }

        Log.d("ModeTimeDialog", " show selectedTextSize " + selectedTextSize);
        Log.d("ModeTimeDialog", " show unSelectedTextSize " + unSelectedTextSize);

        tvTime.setText(numberTime2String(time));

        ivReduceTime.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_time:
                mode = 0;

                tvModeTime.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvModeTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                lineTime.setVisibility(View.VISIBLE);

                tvModeSynthesis.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeSynthesis.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineSynthesis.setVisibility(View.GONE);

                tvModeFree.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineFree.setVisibility(View.GONE);

                tvModeNum.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineNum.setVisibility(View.GONE);

                clCenterTime.setVisibility(View.VISIBLE);
                clCenterNum.setVisibility(View.GONE);

                tvFree.setVisibility(View.GONE);
                break;
            case R.id.cl_synthesis:
                mode = 2;

                tvModeTime.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineTime.setVisibility(View.GONE);

                tvModeSynthesis.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvModeSynthesis.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                lineSynthesis.setVisibility(View.VISIBLE);

                tvModeFree.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineFree.setVisibility(View.GONE);

                tvModeNum.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineNum.setVisibility(View.GONE);

                clCenterTime.setVisibility(View.VISIBLE);
                clCenterNum.setVisibility(View.VISIBLE);

                tvFree.setVisibility(View.GONE);

                tvNum.setText(num2String(num));
                break;
            case R.id.cl_free:
                mode = 3;

                tvModeTime.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineTime.setVisibility(View.GONE);

                tvModeSynthesis.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeSynthesis.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineSynthesis.setVisibility(View.GONE);

                tvModeFree.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvModeFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                lineFree.setVisibility(View.VISIBLE);

                tvModeNum.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineNum.setVisibility(View.GONE);

                clCenterTime.setVisibility(View.GONE);
                clCenterNum.setVisibility(View.GONE);

                tvFree.setVisibility(View.VISIBLE);
                break;
            case R.id.cl_num:
                mode = 1;

                tvModeTime.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineTime.setVisibility(View.GONE);

                tvModeSynthesis.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeSynthesis.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineSynthesis.setVisibility(View.GONE);

                tvModeFree.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                tvModeFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                lineFree.setVisibility(View.GONE);

                tvModeNum.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvModeNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                lineNum.setVisibility(View.VISIBLE);

                clCenterTime.setVisibility(View.GONE);
                clCenterNum.setVisibility(View.VISIBLE);

                tvFree.setVisibility(View.GONE);

                tvNum.setText(num2String(num));
                break;
            case R.id.iv_reduce_time:
                time -= baseTime;

                if (time <= baseTime) {
                    ivReduceTime.setVisibility(View.GONE);
                } else {
                    ivReduceTime.setVisibility(View.VISIBLE);
                }

                if (time < 3600) {
                    ivAddTime.setVisibility(View.VISIBLE);
                }

                tvTime.setText(numberTime2String(time));
                break;
            case R.id.iv_add_time:
                time += baseTime;

                if (time >= 60) {
                    ivReduceTime.setVisibility(View.VISIBLE);
                }

                if (time >= 3600) {
                    ivAddTime.setVisibility(View.GONE);
                }

                tvTime.setText(numberTime2String(time));
                break;
            case R.id.iv_reduce_num:
                num -= baseNum;

                if (num <= 100) {
                    ivReduceNum.setVisibility(View.GONE);
                } else {
                    ivReduceNum.setVisibility(View.VISIBLE);
                }

                if (num < 1000) {
                    ivAddNum.setVisibility(View.VISIBLE);
                }

                tvNum.setText(num2String(num));
                break;
            case R.id.iv_add_num:
                num += baseNum;

                if (num > baseTime + 100) {
                    ivReduceNum.setVisibility(View.VISIBLE);
                }

                if (num >= 1000) {
                    ivAddNum.setVisibility(View.GONE);
                }

                tvNum.setText(num2String(num));
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_start:
                // 将选择的模式、时间、个数返回
                listener.modeTime(mode, time, num);
                dismiss();
                break;
        }
    }

    private String numberTime2String(int number) {
        int min = number / 60;
        int second = number % 60;

        String result = "";

        if (second == 0) {
            result = min + ":00";
        } else {
            result = min + ":" + second;
        }

        return result;
    }

    private String num2String(int number) {
        return number + "";
    }
}
