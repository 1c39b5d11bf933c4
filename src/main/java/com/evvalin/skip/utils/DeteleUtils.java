/*
 * Deletes a file, or a whole directory tree, by path. delete checks that the path exists and then
 * calls either the single-file routine or the recursive directory routine. The directory routine
 * empties a directory depth-first before removing the directory itself. Each success is logged,
 * and each failure shows a short toast through App.context1.
 */
package com.evvalin.skip.utils;

import android.util.Log;
import android.widget.Toast;

import com.evvalin.skip.app.App;

import java.io.File;

public class DeteleUtils {

    /**
     * 根据路径删除指定的目录或文件
     *
     * @param sPath 要删除的目录或文件
     * @return 删除成功返回 true，否则返回 false。
     */
    public static boolean delete(String sPath) {
        // 判断目录或文件是否存在
        File file = new File(sPath);
        if (!file.exists()) { // 不存在返回 false
            Toast.makeText(App.context1, "删除文件失败:" + sPath + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (file.isFile()) {// 判断是否为文件
                return deleteSingleFile(sPath);// 为文件时调用删除文件方法
            } else {
                return deleteDirectory(sPath);// 为目录时调用删除目录方法
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param sPath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private static boolean deleteSingleFile(String sPath) {
        File file = new File(sPath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + sPath + "成功！");
                return true;
            } else {
                Toast.makeText(App.context1, "删除单个文件" + sPath + "失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(App.context1, "删除单个文件失败：" + sPath + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 删除目录以及目录下的文件
     *
     * @param sPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    private static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Toast.makeText(App.context1, "删除目录失败：" + sPath + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // listFiles gives null when the directory cannot be listed. That case counts as a failure,
        // not as an empty directory.
        if (files == null) {
            Toast.makeText(App.context1, "删除目录失败！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The first child that fails to delete stops the loop, so later siblings and this
        // directory are left in place. Entries that are neither file nor directory are skipped; if
        // any remain, the final delete of the non-empty directory fails.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }

        // A failure deep in the tree returns false through every enclosing call. Each of those
        // levels shows this toast again, so one failure can show several toasts.
        if (!flag) {
            Toast.makeText(App.context1, "删除目录失败！", Toast.LENGTH_SHORT).show();
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            Log.e("--Method--", "Copy_Delete.deleteDirectory: 删除目录" + sPath + "成功！");
            return true;
        } else {
            Toast.makeText(App.context1, "删除目录：" + sPath + "失败！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


}
