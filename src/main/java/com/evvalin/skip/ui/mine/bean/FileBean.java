/*
 * Image upload record carrying two public strings, img and big, assigned directly after
 * construction.
 */
package com.evvalin.skip.ui.mine.bean;

import com.evvalin.skip.model.bean.BaseMode;

/*图片上传  文件bean*/
public class FileBean extends BaseMode {

    public String img, big;

    public FileBean() {
    }
}
