/*
 * Runs a background queue of video uploads, kept as JSON through SPUtils under
 * "wait_upload_video". On start the queue is read back, and entries are handled one at a time from
 * the head. A worker thread probes the entry's upload URL and posts the result to a handler. The
 * handler then either drops the entry or uploads its local file, and after that moves on to the
 * next head or stops the service. Whatever remains in the shared paths list when the service is
 * destroyed is written back, so it is picked up again on the next start.
 */
package com.evvalin.skip.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.event.model.UploadVideoEvent;
import com.evvalin.skip.pojo.po.WaitUploadVideoBO;
import com.evvalin.skip.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UploadVideoService extends Service {
    private String TAG = "UploadVideoService";
    private UploadBinder binder = new UploadBinder();
    private UploadCallback callback;
    /**
     * Pending uploads with the head at index 0. An entry is removed after a successful upload, a
     * missing local file or a URL probe that returns 200, while a failed upload leaves it in
     * place.
     */
    ArrayList<WaitUploadVideoBO> paths;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Gson gson = new Gson();

        String json = (String)SPUtils.get("wait_upload_video", "");
        // An empty stored value means nothing is pending, so the service stops itself.
        if(!TextUtils.isEmpty(json)){

            Type type = new TypeToken<ArrayList<WaitUploadVideoBO>>(){}.getType();

            // Replaces any queue held from an earlier start with the stored copy.
            paths = gson.fromJson(json, type);
        }else{
            stopSelf();
        }
        if(paths != null) {
            upload();
        }else{
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 自定义的上传方法
     */
    void upload(){
        Log.d(TAG,"upload paths.size " + paths.size());
        if(paths == null || paths.size() == 0){
            stopSelf();
            return;
        }
        // Reads the head without removing it; the handler removes it once its outcome is known.
        WaitUploadVideoBO waitUploadVideoBO = paths.get(0);
        // The probe runs on its own thread because checkURL does blocking network I/O. Its boolean
        // comes back to the handler in the bundle under "isCan".
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean checkURL = checkURL(waitUploadVideoBO.uploadUrl);
                Message m = new Message();
                Bundle b = new Bundle();// 存放数据
                b.putBoolean("isCan", checkURL);
                m.setData(b);
                handler.sendMessage(m);
            }
        }).start();
    }

    /**
     * Built without an explicit looper, so it binds to the thread that constructs the service and
     * makes the upload decisions there, not on the probe thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isCan = msg.getData().getBoolean("isCan");
            // Guards against the queue having been emptied between the probe and this message.
            if(paths.size() <= 0){
                return;
            }
            WaitUploadVideoBO waitUploadVideoBO = paths.get(0);
            // A file is uploaded only when the probe did not get 200. A URL that answers 200 leads
            // to the final else branch, which drops the entry without uploading.
            if(!isCan || waitUploadVideoBO == null){
                File file = new File(waitUploadVideoBO.localUrl);
                // Entries whose local file is gone are dropped, and the queue continues with the
                // next head.
                if (file.exists()) {
                    HttpServerImpl.uploadVideo(waitUploadVideoBO.testId,waitUploadVideoBO.uploadUrl,file)
                            .subscribe(new HttpResultSubscriber<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    Log.d(TAG, "uploadVideo onSuccess " + s);
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO testId " + waitUploadVideoBO.testId);
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO uploadUrl " + waitUploadVideoBO.uploadUrl);
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO file path " + file.getPath());
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO file name " + file.getName());
                                    // remove(Object) matches by equals, and this is the same
                                    // instance that was taken from the head.
                                    paths.remove(waitUploadVideoBO);
                                    Log.d(TAG, "remove paths.size " + paths.size());
                                    // The UploadVideoEvent carrying the upload URL is posted only
                                    // when the local file was actually deleted.
                                    if(file.delete()){
                                        EventBus.getDefault().post(new UploadVideoEvent("UploadVideo", waitUploadVideoBO.uploadUrl));
                                        Log.d(TAG, "uploadVideo delete 成功 ");
                                    }else{
                                        Log.d(TAG, "uploadVideo delete 失败 ");
                                    }
                                    if (callback != null) {
                                        callback.onComplete(s);
                                    }
                                    // Chains to the next head. For a queue of three, a success
                                    // here leaves two and calls upload() again.
                                    if(paths.size() > 0){
                                        upload();
                                    }else{
                                        stopSelf();
                                    }
                                }

                                @Override
                                public void onFiled(String message) {
                                    Log.d(TAG, "uploadVideo onFiled " + message);
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO testId " + waitUploadVideoBO.testId);
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO uploadUrl " + waitUploadVideoBO.uploadUrl);
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO file path " + file.getPath());
                                    Log.d(TAG, "uploadVideo waitUploadVideoBO file name " + file.getName());
                                    if (callback != null) {
                                        callback.onFail(message);
                                    }
                                    // Stopping here leaves the failed entry at the head, so
                                    // onDestroy writes it back. If the second of three entries
                                    // fails, two entries are saved.
                                    stopSelf();
                                }
                            });
                } else {
                    paths.remove(waitUploadVideoBO);
                    if(paths.size() > 0){
                        upload();
                    }else{
                        stopSelf();
                    }
                }
            }else{
                paths.remove(waitUploadVideoBO);
                if(paths.size() > 0){
                    upload();
                }else{
                    stopSelf();
                }
            }
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 需要做的事:发送消息
            Message m = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putString("value", "请求结果");
            m.setData(b);
            handler.sendMessage(m);
        }
    };

    /**
     * 检查该URL是否能用
     */
    public boolean checkURL(String url){
        HttpURLConnection urlCon = null;
        try {
            URL httpUrl = new URL(url);
            urlCon = (HttpURLConnection) httpUrl.openConnection();
            // getResponseCode sends the request and waits for the answer. Only exactly 200 counts,
            // so a 201 or 204 also returns false.
            int code = urlCon.getResponseCode();
            Log.d(TAG," checkURL " +code);
            if(code == 200){
                return true;
            }
            return false;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Disconnect runs on every path, including the early returns.
            if (urlCon != null) {
                urlCon.disconnect();
            }
        }
    }

    /**
     * onComplete receives the server's response string after each successful upload, and onFail
     * receives the failure message just before the service stops.
     */
    public interface UploadCallback{
        void onPrepare();
        void onProgress(int progress);
        void onComplete(String result);
        void onFail(String message);
    }

    public static void startService(Context context){
        Intent intent = new Intent(context,UploadVideoService.class);
        // Starting a service that is already running delivers another onStartCommand, which
        // reloads the queue from storage.
        context.startService(intent);
    }

    public static void stopService(Context context){
        Intent intent = new Intent(context,UploadVideoService.class);
        context.stopService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients receive the binder, whose getService returns this running instance.
        return binder;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public void onDestroy() {
        // When paths was never loaded, nothing is written and the stored value stays as it was.
        // Otherwise the remaining queue is saved, or the key is cleared to an empty string when no
        // entries are left.
        if(paths != null) {
            Log.d(TAG, "onDestroy paths.size " + paths.size());
            if (paths.size() > 0) {
                Gson gson = new Gson();
                String json = gson.toJson(paths);
                SPUtils.put("wait_upload_video", json);
            } else {
                SPUtils.put("wait_upload_video", "");
            }
        }
        super.onDestroy();
    }

    public class UploadBinder extends Binder {
        public UploadVideoService getService(){
            return UploadVideoService.this;
        }
    }
}
