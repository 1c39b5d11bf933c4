package com.evvalin.skip.bluetooth;

import android.content.Context;
import android.util.Log;

import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.event.model.SyncSuressEvent;
import com.evvalin.skip.model.SkipUploadBean;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 把从绳柄同步下来的跳绳记录逐条上传到服务器。开始时清除 Bendicache 的完成标记，
 * 全部传完（失败的跳过）后写入 "finish"、发出 SyncSuressEvent 并回调 uploadFinish。
 */
public class DataUploadManager {
    private static final String TAG = "DataUploadManager";
    private final Context context;
    private final DataUploadListener listener;

    public DataUploadManager(Context context, DataUploadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param records       同步得到的记录，按时间先后；null 按没有记录处理
     * @param keepNewestId  true 时把最新一条记录在服务器上的 id 存入 Bendicache（"立即查看"打开它）
     */
    public void uploadData(List<SkipUploadBean> records, final boolean keepNewestId) {
        Bendicache.getInstance().setfinish("");
        if (listener != null) listener.uploading();
        final List<SkipUploadBean> list = records == null ? new ArrayList<SkipUploadBean>() : new ArrayList<>(records);
        final int member = Bendicache.getInstance().getuser();
        final int[] failed = {0};
        Observable.from(list)
                .concatMap(bean -> {
                    if ((bean.getUserId() == null || bean.getUserId().isEmpty()) && member != 0) {
                        bean.setUserId(String.valueOf(member));
                    }
                    return HttpServerImpl.uploadSkipRecord(bean).onErrorResumeNext(e -> {
                        Log.e(TAG, "uploadData: 上传失败 " + bean.getSkipDate(), e);
                        failed[0]++;
                        return Observable.empty();
                    });
                })
                .toList()
                .subscribe(new Subscriber<List<Integer>>() {
                    @Override
                    public void onNext(List<Integer> ids) {
                        if (keepNewestId && !ids.isEmpty()) {
                            Bendicache.getInstance().setid(String.valueOf(ids.get(ids.size() - 1)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "uploadData: ", e);
                        finish(list.size());
                    }

                    @Override
                    public void onCompleted() {
                        if (failed[0] > 0) ToastUtil.show(failed[0] + "条跳绳记录上传失败");
                        if (list.size() > failed[0]) EventBus.getDefault().post(new SyncSuressEvent());
                        finish(list.size() - failed[0]);
                    }
                });
    }

    private void finish(int uploaded) {
        Log.i(TAG, "finish: 已上传 " + uploaded + " 条");
        Bendicache.getInstance().setfinish("finish");
        if (listener != null) listener.uploadFinish();
    }
}
