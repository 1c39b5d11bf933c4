package com.evvalin.skip.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Ages and durations as texts.
 */
public class TimerUtil {

    /**
     * The age in whole years today of someone born on birthDate ("yyyy-MM-dd", a time or a "T"
     * after it allowed), as "N岁"; null when the date cannot be read or lies in the future.
     */
    public static String BirthdayToAge(String birthDate) {
        if (birthDate == null || birthDate.trim().isEmpty()) {
            return null;
        }
        String text = birthDate.trim().replace("T", " ");
        if (text.length() > 10) {
            text = text.substring(0, 10);
        }
        Date birth = MyDateUtil.str2Date(text, "yyyy-MM-dd");
        if (birth == null) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        if (born.after(now)) {
            return null;
        }
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age + "岁";
    }

    /** Seconds as "mm:ss" (minutes may exceed 59): 90 gives "01:30". */
    public static String getMinuteColonSecond(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /** Seconds as "N分SS秒", or "SS秒" under a minute: 90 gives "1分30秒", 45 gives "45秒". */
    public static String getMinuteSecond2(int seconds) {
        int s = Math.max(0, seconds);
        if (s < 60) {
            return String.format(Locale.CHINA, "%02d秒", s);
        }
        return String.format(Locale.CHINA, "%d分%02d秒", s / 60, s % 60);
    }

    /**
     * Seconds as a spoken duration leaving out a zero part: 60 gives "1分钟", 90 "1分30秒", 30
     * "30秒", 0 "0秒".
     */
    public static String getMinuteSecond3(int seconds) {
        int s = Math.max(0, seconds);
        int minutes = s / 60;
        int rest = s % 60;
        if (minutes == 0) {
            return rest + "秒";
        }
        if (rest == 0) {
            return minutes + "分钟";
        }
        return minutes + "分" + rest + "秒";
    }
}
