// Stand-in for okhttputils 1.x (com.lzy.okhttputils, not served): only the members the app calls.
package com.lzy.okhttputils.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Saves the response body to destFileDir/destFileName and hands the file over. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建目录 " + destFileDir);
        File file = new File(dir, destFileName);
        File part = new File(dir, destFileName + ".part");
        ResponseBody body = response.body();
        if (body == null) throw new IOException("响应为空");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        if (file.exists() && !file.delete()) throw new IOException("无法覆盖 " + file);
        if (!part.renameTo(file)) throw new IOException("无法保存 " + file);
        return file;
    }
}
