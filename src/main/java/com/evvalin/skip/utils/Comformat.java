/*
 * Formats and computes decimal numbers, held as strings or doubles, through BigDecimal. String
 * inputs that are empty or placeholders such as "--" return a placeholder result before parsing.
 * The rest are rounded with a mode chosen from the UP and DOWN constants: null or "up" gives
 * half-up, "down" gives truncation, and any other string gives half-down. The double helpers wrap
 * each operand in BigDecimal and convert the result back.
 */
package com.evvalin.skip.utils;

import java.math.BigDecimal;

/**
 * 其他格式化
 */
public class Comformat {
    public static final String SIX_UP = "down";
    public static final String UP = "up";
    public static final String DOWN = "down";

    /**
     * Operation codes for decimalCal's status argument; any other code leaves the result null.
     */
    public static final int ADD = 0;
    public static final int SUB = 1;
    public static final int MUL = 2;
    public static final int DIV = 3;

    /**
     * Object转化为Decimal
     *
     * @param obj
     * @param roundType
     * @return
     */
    public static String obj2Decimal(String obj, String roundType, int decimal) {
        if (StringUtils.isEmpty(obj) || "--".equals(obj) || "null".equals(obj) || "NaN".equals(obj)) {
            return "--";
        }
        BigDecimal bigDecimal = new BigDecimal(obj);
        String result = "0.00";
        // The int codes are BigDecimal rounding constants: 5 is ROUND_HALF_DOWN, 1 is ROUND_DOWN
        // and 4 is ROUND_HALF_UP. For "1.235" at 2 places this gives 1.24 with "up" or null, 1.23
        // with "down", and 1.23 with any other string.
        int roundType1 = 5;//默认的四舍五入是5  高精度的除法强迫用户输入进行约束或者精度问题。
        if (roundType != null && !UP.equals(roundType)) {
            if (DOWN.equals(roundType))
                roundType1 = 1;
        } else {
            roundType1 = 4;
        }
        // Zero decimals skips rounding and truncates toward zero, so "2.9" becomes "2" whatever
        // the mode.
        if (decimal == 0) {
            return bigDecimal.toBigInteger().toString();
        }
        result = bigDecimal.setScale(decimal, roundType1).toPlainString();
        return result;
    }


    public static String decimalCal(int status, String num1, String num2, String scaleType, int scale) {
        // Invalid operands return an empty string here, unlike the "--" that obj2Decimal returns.
        if (StringUtils.isEmpty(num1) || StringUtils.isEmpty(num2) || "--".equals(num1) || "--".equals(num2) || "NaN".equals(num1) || "NaN".equals(num2) || ".".equals(num1) || ".".equals(num2) || !StringUtils.isNumeric(num1) || !StringUtils.isNumeric(num2)) {
            return "";
        }
        String result = null;
        BigDecimal bigDecimal1 = new BigDecimal(num1);
        BigDecimal bigDecimal2 = new BigDecimal(num2);
        int scaleType1 = 5;//默认的四舍五入是5  高精度的除法强迫用户输入进行约束或者精度问题。
        if (scaleType != null && !UP.equals(scaleType)) {
            if (DOWN.equals(scaleType)) {
                scaleType1 = 1;
            }
        } else {
            scaleType1 = 4;
        }
        switch (status) {
            case ADD:
                result = scale == 0 ? bigDecimal1.add(bigDecimal2).toBigInteger().toString() :
                        bigDecimal1.add(bigDecimal2).setScale(scale, scaleType1).toPlainString();
                break;
            case SUB:
                result = scale == 0 ? bigDecimal1.subtract(bigDecimal2).toBigInteger().toString() :
                        bigDecimal1.subtract(bigDecimal2).setScale(scale, scaleType1).toPlainString();
                break;
            case MUL:
                result = scale == 0 ? bigDecimal1.multiply(bigDecimal2).toBigInteger().toString() :
                        bigDecimal1.multiply(bigDecimal2).setScale(scale, scaleType1).toPlainString();
                break;
            case DIV:
                // A zero divisor returns "0.00" before divide could throw.
                if (Float.parseFloat(num2) == 0) {
                    return "0.00";
                }
                // At scale 0 the quotient is always truncated: "10" / "4" gives "2", while scale 1
                // with "up" gives "2.5".
                result = scale == 0 ? bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_DOWN).toBigInteger().toString() :
                        bigDecimal1.divide(bigDecimal2, scale, scaleType1).toPlainString();
                break;
        }
        return result;
    }

    /***
     *消除小数点后数字末尾的0  适用于小数位后面有0的情况
     * 例如: 10.0000 转换为 10
     *
     * @param numStr 需要去除末尾0的字符串
     * @return  转换后的字符串
     */
    public static String delLastZero(String numStr) {
        // stripTrailingZeros turns 10.0000 into 1E+1, so toPlainString is needed to print "10".
        BigDecimal bigDecimal = new BigDecimal(numStr);
        bigDecimal = bigDecimal.stripTrailingZeros();
        return bigDecimal.toPlainString();
    }

    public static double add(double d1, double d2) {
        // BigDecimal(double) keeps each double's exact binary value, so the sum is of those values
        // and is rounded once when converted back.
        BigDecimal b1 = new BigDecimal(Double.valueOf(d1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(d2));
        return b1.add(b2).doubleValue();
    }

    public static String scientific2CommonNum(String numStr) {
        String result = numStr;
        // Only strings with both an E and a minus sign are rewritten: the tail after the last
        // minus, if StringUtils.isNumeric accepts it, becomes the scale. For example, "2E-5"
        // becomes "0.00002" by truncation, while "1E5" is returned as given.
        if (numStr.contains("E") && numStr.contains("-")) {
            String substring = numStr.substring(numStr.lastIndexOf("-") + 1);
            if (StringUtils.isNotEmpty(substring) && StringUtils.isNumeric(substring)) {
                result = obj2Decimal(numStr, DOWN, Integer.parseInt(substring));
            }
        }
        return result;
    }

    public static double sub(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(d1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(d2));
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(d1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(d2));
        return b1.multiply(b2).doubleValue();
    }

    public static double div(double d1, double d2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            // A negative scale raises IllegalAccessException; a zero d2 still makes divide throw
            // ArithmeticException.
            throw new IllegalAccessException("精确度不能小于0");
        } else {
            BigDecimal b1 = new BigDecimal(Double.valueOf(d1));
            BigDecimal b2 = new BigDecimal(Double.valueOf(d2));
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    public static int compare(String num1, String num2) {
        // Invalid input on either side returns -1, so -1 can mean either a smaller first number or
        // bad input.
        if (StringUtils.isEmpty(num1) || "null".equals(num1) || ".".equals(num1) || "--".equals(num1)) {
            return -1;
        }
        if (StringUtils.isEmpty(num2) || "null".equals(num2) || ".".equals(num2) || "--".equals(num2)) {
            return -1;
        }
        BigDecimal bigDecimal1 = new BigDecimal(num1);
        BigDecimal bigDecimal2 = new BigDecimal(num2);
        //如果第一个数小于第二个数，则返回的结果是一个负数，如果第一个数大于第二个数，则返回的结果是一个正数，如果第一个数等于第二个数，则返回的结果是0
        int result = bigDecimal1.compareTo(bigDecimal2);
        return result;
    }

    public static BigDecimal floatSetScale(Float speed, String scaleType, int decimal) {

        // The Float is unboxed, so a null speed throws NullPointerException, and the result
        // carries the float's exact binary value.
        BigDecimal bigDecimal = new BigDecimal(speed);
        int scaleType1 = 5;
        if (scaleType != null && !UP.equals(scaleType)) {
            if (DOWN.equals(scaleType))
                scaleType1 = 1;
        } else {
            scaleType1 = 4;
        }

        return bigDecimal;
    }

}
