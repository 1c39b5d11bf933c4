/*
 * Builds and shows bottom-anchored picker dialogs from the bigkoo pickerview library: a date/time
 * picker and one- or two-level option pickers. Every date/time overload ends in the six-argument
 * selectDateTime. That method uses one SimpleDateFormat pattern to choose which wheel columns
 * appear, to parse the optional default, minimum and maximum strings, and to format the chosen
 * date that is handed back as a string. The option pickers report the selected indices through
 * small listener interfaces. Each picker is built, passed through setAboveHome, and only then
 * shown.
 */
package com.evvalin.skip.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvalin.skip.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @fileName : PickerUtils.java
 * @description : 选择器工具类
 */
public class PickerUtils{
    /**
     * 选择时间
     * @param context
     * @param afterSelectedListener
     */
    public static void selectDateTime(Context context,OnAfterSelectedListener afterSelectedListener){
        // Passing null for every optional string means no preset date, no range, and the full
        // pattern "yyyy-MM-dd HH:mm:ss".
        selectDateTime(context,null,null,null,null,afterSelectedListener);
    }
    /**
     * 选择时间
     * @param context
     * @param default_time
     * @param afterSelectedListener
     */
    public static void selectDateTime(Context context,String default_time,OnAfterSelectedListener afterSelectedListener){
        selectDateTime(context,default_time,null,null,null,afterSelectedListener);
    }
    /**
     * 选择时间
     * @param context
     * @param default_time
     * @param timeType
     * @param afterSelectedListener
     */
    public static void selectDateTime(Context context,String default_time,String timeType,OnAfterSelectedListener afterSelectedListener){
        selectDateTime(context,default_time,null,null,timeType,afterSelectedListener);
    }
    /**
     * 选择时间
     * @param context
     * @param default_time
     * @param min_time  最小时间
     * @param timeType
     * @param afterSelectedListener
     */
    public static void selectDateTime(Context context,String default_time,String min_time,String timeType,OnAfterSelectedListener afterSelectedListener){
        selectDateTime(context,default_time,min_time,null,timeType,afterSelectedListener);
    }
    /**
     * 选择时间
     * @param context
     * @param default_time
     * @param min_time  最小时间
     * @param max_time  最大时间
     * @param timeType
     * @param afterSelectedListener
     */
    public static void selectDateTime(final Context context, String default_time, String min_time, String max_time,
                                      final String timeType, final OnAfterSelectedListener afterSelectedListener){
        // Column flags in the order year, month, day, hour, minute, second, as setType expects
        // them.
        boolean checkedType[] = new boolean[]{false,false,false,false,false,false};
        // An empty or null pattern shows all six columns, which matches the full default pattern
        // chosen by getFormatByDateType.
        if(StringUtils.isEmpty(timeType)){
            checkedType = new boolean[]{true,true,true,true,true,true};
        }else{
            // The checks are case-sensitive: "M" is month and "m" is minute. For example, the
            // pattern "yyyy-MM" sets only flags 0 and 1, and "HH:mm" sets only flags 3 and 4.
            if(timeType.contains("y")) checkedType[0] = true;
            if(timeType.contains("M")) checkedType[1] = true;
            if(timeType.contains("d")) checkedType[2] = true;
            if(timeType.contains("H")) checkedType[3] = true;
            if(timeType.contains("m")) checkedType[4] = true;
            if(timeType.contains("s")) checkedType[5] = true;
        }
        TimePickerBuilder mTimePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result is formatted with the same pattern that parses the default and the
                // bounds, so a returned string can be passed back in as default_time.
                String time = getFormatByDateType(timeType).format(date);
                if(afterSelectedListener!=null){
                    afterSelectedListener.afterSelected(time);
                }
            }
        })
                .isDialog(true)
                .setType(checkedType)
                .setLineSpacingMultiplier(3.0f)
                .setCancelColor(0xFF666666)
                .setSubmitColor(0xFF008CFF)
                .setTitleBgColor(0xFFF9FAFB)
                .setTextColorCenter(0xFF008CFF)
                .setTextColorOut(0xFFC5CAD5)
                .setDividerColor(0xFFE2E4EA);
        // The bound stays null when no min_time is given. If parsing fails, the Calendar keeps the
        // current time that getInstance gave it, so an unparseable minimum becomes the current
        // moment. The maximum below behaves the same way.
        Calendar time_min = null;
        if(min_time!=null){
            time_min = Calendar.getInstance();
            try {
                time_min.setTime(getFormatByDateType(timeType).parse(min_time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar time_max = null;
        if(max_time!=null){
            time_max = Calendar.getInstance();
            try {
                time_max.setTime(getFormatByDateType(timeType).parse(max_time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Either bound may be null here, which leaves that side of the range unset.
        mTimePickerBuilder.setRangDate(time_min,time_max);
        // The default date is applied to the built view, so this build has to happen before
        // setDate.
        TimePickerView mTimePickerView = mTimePickerBuilder.build();
        // If default_time does not parse, setDate is skipped and the picker keeps its own starting
        // date.
        if(default_time!=null){
            Calendar time_default = Calendar.getInstance();
            try {
                time_default.setTime(getFormatByDateType(timeType).parse(default_time));
                mTimePickerView.setDate(time_default);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        setAboveHome(mTimePickerView);
        mTimePickerView.show();
    }
    /**
     * 一级选择器(单选)
     * @param context
     * @param options1Items
     * @param default_option
     * @param afterSelectedListener
     * @param <T>
     */
    public static <T> void selectOptions(final Context context, List<T> options1Items, int default_option, final OnOptionsSelectedListener afterSelectedListener){
        // The listener receives only the first-column index; options2 and options3 are ignored.
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(afterSelectedListener!=null){
                    afterSelectedListener.afterSelected(options1);
                }
            }
        })
                .setLineSpacingMultiplier(3.0f)
                .setCancelColor(0xFF666666)
                .setSubmitColor(0xFF008CFF)
                .setTitleBgColor(0xFFF9FAFB)
                .setTextColorCenter(0xFF008CFF)
                .setTextColorOut(0xFFC5CAD5)
                .setDividerColor(0xFFE2E4EA)
                .build();
        // The items must be set before setSelectOptions, because default_option is an index into
        // this list.
        mOptionsPickerView.setPicker(options1Items);
        mOptionsPickerView.setSelectOptions(default_option);
        setAboveHome(mOptionsPickerView);
        mOptionsPickerView.show();
    }
    /**
     * 二级选择器(单选)
     * @param context
     * @param options1Items
     * @param options2Items
     * @param default_option
     * @param afterSelectedListener2
     * @param <T>
     */
    public static <T> void selectOptions2(final Context context, List<String> options1Items, List<List<String>> options2Items, int default_option, final OnOptionsSelectedListener2 afterSelectedListener2){
        // options2Items holds one inner list for each entry of options1Items. The listener
        // receives both selected indices.
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(afterSelectedListener2!=null){
                    afterSelectedListener2.afterSelected(options1,options2);
                }
            }
        })
                .setLineSpacingMultiplier(3.0f)
                .setCancelColor(0xFF666666)
                .setSubmitColor(0xFF008CFF)
                .setTitleBgColor(0xFFF9FAFB)
                .setTextColorCenter(0xFF008CFF)
                .setTextColorOut(0xFFC5CAD5)
                .setDividerColor(0xFFE2E4EA)
                .build();
        mOptionsPickerView.setPicker(options1Items,options2Items);
        // Only the first column's starting index is preset; the second column is not preset here.
        mOptionsPickerView.setSelectOptions(default_option);
        setAboveHome(mOptionsPickerView);
        mOptionsPickerView.show();
    }
    /**
     * 跟随主界面
     * @param timePickerView
     */
    public static void setAboveHome(TimePickerView timePickerView){
        // When the picker has no dialog, nothing is changed, and the picker keeps the library's
        // own layout and animation.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            // The content container spans the full width, uses its content's height, sits at the
            // bottom, and has its side margins set to zero.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Both window calls are guarded, because a dialog may have no window.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    /**
     * 跟随主界面
     * @param optionsPickerView
     */
    public static void setAboveHome(OptionsPickerView optionsPickerView){
        // Same steps as the TimePickerView overload, applied to an options picker's dialog and
        // container.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    /**
     * 根据年月日获取简单日期格式
     * @param timeType
     * @return
     */
    private static SimpleDateFormat getFormatByDateType(String timeType){
        // A new formatter is created on each call. timeType is used directly as the pattern, so a
        // pattern containing an illegal letter makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat;
        if(StringUtils.isEmpty(timeType)){
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }else{
            simpleDateFormat = new SimpleDateFormat(timeType);
        }
        return simpleDateFormat;
    }
    /**
     * 选择器监听
     */
    public interface OnAfterSelectedListener {
        /**
         * time is the selected date formatted with the caller's pattern, or with "yyyy-MM-dd
         * HH:mm:ss" when no pattern was given.
         */
        public void afterSelected(String time);
    }
    /**
     * 单选监听
     */
    public interface OnOptionsSelectedListener {
        /**
         * options1 is the zero-based index into the list given to selectOptions.
         */
        public void afterSelected(int options1);
    }
    /**
     * 双单选监听
     */
    public interface OnOptionsSelectedListener2 {
        /**
         * options1 indexes the first-level list, and options2 indexes the inner list at options1.
         */
        public void afterSelected(int options1, int options2);
    }
}
