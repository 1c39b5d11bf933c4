/*
 * Shows a full-window dialog with date wheels and a day/month/year radio switch, then hands the
 * picked date text and its pattern to a callback. The caller's pattern decides which radio option
 * starts checked. Checking a radio button rebuilds the WheelTime for that granularity and loads it
 * with the initial date parsed by the new pattern. The pattern and the current WheelTime live in
 * one-element arrays, because the listeners replace them and the confirm button reads whatever
 * they hold last.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.evvalin.skip.R;
import com.evvalin.skip.common.fragment.DialogFragmentFix;
import com.evvalin.skip.utils.MyDateUtil;
import com.evvalin.skip.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择
 */
public class ChooseTimeDialogFragment extends DialogFragmentFix{

    /**
     * CURRENT_FORMAT is a SimpleDateFormat pattern that selects the wheels; CURRENT_DATE is the
     * initial date text, parsed with that pattern.
     */
    public static final String CURRENT_DATE="CURRENT_DATE";
    public static final String CURRENT_FORMAT="CURRENT_FORMAT";
    private static final String FRAGMENT_TAG = ChooseTimeDialogFragment.class.getName();
    private ItemClickCallback mItemClickCallback;
    private Activity activity;

    public static void show(FragmentManager fragmentManager,String current, String format, ItemClickCallback itemClickCallback){
        instance(current,format,itemClickCallback).show(fragmentManager,FRAGMENT_TAG);
    }

    private static ChooseTimeDialogFragment instance(String current,String format, ItemClickCallback itemClickCallback){
        ChooseTimeDialogFragment chooseCertificateDialogFragment = new ChooseTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CURRENT_FORMAT, format);
        bundle.putString(CURRENT_DATE, current);
        chooseCertificateDialogFragment.setArguments(bundle);
        // The callback lives only in a field, not in the arguments. A dialog the system recreates
        // from its arguments therefore has no callback, and confirm then does nothing.
        if (null != itemClickCallback) chooseCertificateDialogFragment.setItemClickCallback(itemClickCallback);
        return chooseCertificateDialogFragment;
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.mItemClickCallback = itemClickCallback;
    }

    /**
     * Kept for building the Dialog and for resolving wheel colors in setWheelTimeData.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_choose_time_layout);
        Bundle bundle = getArguments();
        // A one-element array so the radio listener can swap the pattern and the confirm lambda
        // can see the new value.
        final String[] currentDayFormat = {bundle.getString(CURRENT_FORMAT)};
        final String currentDateStr=bundle.getString(CURRENT_DATE);
        Window window = dialog.getWindow();
        // Zero decor padding and MATCH_PARENT in both directions make the dialog cover the whole
        // window; the content layout decides what is visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent2));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.comlib_anim_from_bottom_to_top);

        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        TextView confirmView = dialog.findViewById(R.id.dialog_confirm);

        RadioGroup radioGroup = dialog.findViewById(R.id.choose_time_rg);
        RadioButton radioButton = dialog.findViewById(R.id.choose_time_day);
        RadioButton monthButton = dialog.findViewById(R.id.choose_time_month);
        RadioButton yearButton = dialog.findViewById(R.id.choose_time_year);

        LinearLayout timePicker = dialog.findViewById(R.id.timepicker);
        // Six flags in WheelTime order: year, month, day, hour, minute, second. An empty pattern
        // turns all six on. Otherwise only "y", "M" and "d" are checked, case-sensitively, so
        // "yyyy-MM-dd HH:mm" gives true,true,true,false,false,false, and the "mm" minutes never
        // sets the month flag.
        final boolean[] type = new boolean[]{false, false,false, false, false, false};
        if (StringUtils.isEmpty(currentDayFormat[0])) {
            type[0] = true;
            type[1] = true;
            type[2] = true;
            type[3] = true;
            type[4] = true;
            type[5] = true;
        } else {
            if (currentDayFormat[0].contains("y")) {//包含了年
                type[0] = true;
            }
            if (currentDayFormat[0].contains("M")) {//包含了月
                type[1] = true;
            }
            if (currentDayFormat[0].contains("d")) {//包含了日
                type[2] = true;
            }
        }
        // A holder so the radio listener can replace the WheelTime; confirm reads element 0 and so
        // always uses the latest wheels.
        final WheelTime[] myMyWheelTime = new WheelTime[1];
        // gravity and text size of the wheels
        myMyWheelTime[0] = new WheelTime(timePicker, type, Gravity.CENTER, 18);
        // The same array as type, not a copy, so the listener's writes also change type.
        final boolean[] finalType = type;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option fixes both the pattern and the year/month/day flags. Hour, minute
                // and second are always switched off, so the dialog never returns time-of-day
                // wheels after a radio change.
                switch (checkedId) {
                    case R.id.choose_time_day:
                        currentDayFormat[0] ="yyyy-MM-dd";
                        finalType[0]=true;
                        finalType[1]=true;
                        finalType[2]=true;
                        break;
                    case R.id.choose_time_month:
                        currentDayFormat[0] ="yyyy-MM";
                        finalType[0]=true;
                        finalType[1]=true;
                        finalType[2]=false;
                        break;
                    case R.id.choose_time_year:
                        currentDayFormat[0] ="yyyy";
                        finalType[0]=true;
                        finalType[1]=false;
                        finalType[2]=false;
                        break;
                }
                finalType[3]=false;
                finalType[4]=false;
                finalType[5]=false;
                myMyWheelTime[0] = new WheelTime(timePicker, finalType, Gravity.CENTER, 18);
                // The original date text is re-parsed with the newly chosen pattern each time, not
                // carried over from the previous wheels.
                setWheelTimeData(myMyWheelTime[0],currentDayFormat[0],currentDateStr);
            }
        });

        // setChecked fires the listener above synchronously, which builds the wheels and loads the
        // date. An empty pattern sets all flags, lands on the day option, and ends with three
        // wheels and "yyyy-MM-dd". A pattern such as "MM-dd" (false,true,true) matches no branch,
        // so nothing is checked and the first WheelTime is never given a date.
        if (type[0]&&type[1]&&type[2]) {
            radioButton.setChecked(true);
        } else if (type[0]&&type[1]&&!type[2]) {
            monthButton.setChecked(true);
        } else if(type[0]&&!type[1]&&!type[2]){
            yearButton.setChecked(true);
        }
        // The wheel text is parsed with the current pattern and, if that works, re-rendered by
        // MyDateUtil.str2strData from its milliseconds; if parsing returns null, the raw wheel
        // text is passed on. The dialog dismisses only when a callback is set.
        confirmView.setOnClickListener(v -> {
            if (mItemClickCallback != null) {
                String format=currentDayFormat[0];
                String result=myMyWheelTime[0].getTime();
                Date date=MyDateUtil.str2Date(result,format);
                if(date!=null){
                    result=MyDateUtil.str2strData(String.valueOf(date.getTime()),format,true);
                }
                mItemClickCallback.onItemClick(result,format);
                dismiss();
            }
        });

        return dialog;
    }

    /**
     * A null default date leaves calendar null, and setTimeDate then uses the current time. On a
     * ParseException, calendar stays at Calendar.getInstance(), which is also now.
     * SimpleDateFormat.parse reads only a leading match, so a yyyy-MM-dd string parsed with
     * "yyyy-MM" keeps its year and month and the day becomes 1. A yyyy-MM string parsed with
     * "yyyy-MM-dd" fails and falls back to now.
     */
    private void setWheelTimeData(WheelTime wheelTime,String formatStr,String defaultData){
        Calendar calendar = null;
        if(defaultData!=null){
            calendar = Calendar.getInstance();
            try {
                calendar.setTime(getFormatByDateType(formatStr).parse(defaultData));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        setTimeDate(calendar,wheelTime);


        wheelTime.isCenterLabel(false);
        wheelTime.setLabels("年", "月", "日", "时", "分", "秒");
        wheelTime.setTextColorCenter(ContextCompat.getColor(activity,R.color.color_333333));
        wheelTime.setTextColorOut(ContextCompat.getColor(activity,R.color.color_C5CAD5));
        wheelTime.setLineSpacingMultiplier(1.6f);
        wheelTime.setDividerType(WheelView.DividerType.FILL);
    }

    /**
     * An empty pattern falls back to a full date-and-time pattern; any other text is used as
     * given.
     */
    private static SimpleDateFormat getFormatByDateType(String type) {
        if (StringUtils.isEmpty(type)) return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return new SimpleDateFormat(type);
    }
    /**
     * Both branches read the same six fields. The month stays zero-based, as Calendar.MONTH
     * returns it, when passed to setPicker.
     */
    private void setTimeDate(Calendar calendar ,WheelTime wheelTime){
        Calendar mCalendar = Calendar.getInstance();
        int currentYear;
        int currentMonth;
        int currentDay;
        int currentHour;
        int currentMinute;
        int currentSecond;
        if(calendar==null){
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            currentYear=mCalendar.get(Calendar.YEAR);
            currentMonth=mCalendar.get(Calendar.MONTH);
            currentDay=mCalendar.get(Calendar.DAY_OF_MONTH);
            currentHour=mCalendar.get(Calendar.HOUR_OF_DAY);
            currentMinute=mCalendar.get(Calendar.MINUTE);
            currentSecond=mCalendar.get(Calendar.SECOND);

        }else{
            currentYear=calendar.get(Calendar.YEAR);
            currentMonth=calendar.get(Calendar.MONTH);
            currentDay=calendar.get(Calendar.DAY_OF_MONTH);
            currentHour=calendar.get(Calendar.HOUR_OF_DAY);
            currentMinute=calendar.get(Calendar.MINUTE);
            currentSecond=calendar.get(Calendar.SECOND);

        }


        wheelTime.setPicker(currentYear,currentMonth,currentDay,currentHour,currentMinute,currentSecond);
    }


    /**
     * Receives the formatted date text and the pattern that produced it, so the caller knows
     * whether it was a day, month or year choice.
     */
    public interface ItemClickCallback {
        void onItemClick(String result,String format);
    }
}
