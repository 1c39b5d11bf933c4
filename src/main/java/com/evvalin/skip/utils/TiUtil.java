/*
 * Checks whether one yyyy-MM-dd date string is later than another.
 */
package com.evvalin.skip.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TiUtil {

    public static boolean dayu(String sdate1, String sdate2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        boolean flag = false;
        try {
            Date begin = format.parse(sdate1);
            Date end = format.parse(sdate2);
            // Returns true only when sdate1 is strictly later than sdate2. Equal dates give false,
            // and unparseable input prints the stack trace and also gives false.
            if ((begin.getTime() - end.getTime()) > 0) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

}
