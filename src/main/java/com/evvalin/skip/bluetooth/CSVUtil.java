/*
 * Writes a collection of objects to a UTF-8 CSV file. The first row holds the given column names,
 * and each object then adds one row whose cells come from calling, by reflection, the getter for
 * each field declared on its own class. Cell order follows the order getDeclaredFields returns,
 * and it is not matched against the header names.
 */
package com.evvalin.skip.bluetooth;

import android.util.Log;

import com.csvreader.CsvWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collection;

public class CSVUtil {
    /**
     * 将数据集合 写入到 csv 文件中
     *
     * @param dataList data list
     * @param filePath file path
     * @param cloumns  column names
     * @param <T>      t
     */
    public static <T> void writeCSV(Collection<T> dataList, String filePath, String[] cloumns) {
        try {
            // Cells are separated by semicolons, not commas.
            CsvWriter csvWriter = new CsvWriter(filePath, ';', Charset.forName("UTF-8"));
            try {
            // write the column name
            csvWriter.writeRecord(cloumns);
            for (T t : dataList) {
                // Inherited fields are skipped, because only fields declared on the object's
                // runtime class are read.
                Field[] fields = t.getClass().getDeclaredFields();

                String[] columnValue = new String[fields.length];
                for (short i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    String fieldName = field.getName();

                    // For example, the field circleNum becomes getCircleNum; getMethod finds only
                    // public methods with no parameters.
                    String getMethodName =
                            "get"
                                    + fieldName.substring(0, 1).toUpperCase()
                                    + fieldName.substring(1);
                    try {
                        Class tCls = t.getClass();
                        Method getMethod = tCls.getMethod(getMethodName);
                        Object value = getMethod.invoke(t);
                        // A null value leaves the cell null. A missing getter or a failing call
                        // also leaves it null, and the exception does not stop the row from being
                        // written.
                        if (value != null) {
                            columnValue[i] = value.toString();
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }

                csvWriter.writeRecord(columnValue);
            }
            } finally {
                // Runs in finally so the file is closed even when writing a record fails.
                csvWriter.close();
            }
            Log.e("zuizhong", "成功");
        } catch (IOException e) {
            // An IOException ends up here, and the caller receives no signal that the write
            // failed.
            e.printStackTrace();
        }
    }
}
