/*
 * Runs a Bluetooth sync that pulls jump-rope records off a device and, separately, exports bean
 * lists as a zipped CSV. The sync moves in stages. An F0 notification gives the directory count.
 * Each entry's content is then requested in turn and arrives as F1. After that, each entry's
 * detail is requested by its start time, and its data packets arrive through
 * parseCharacteristicChanged2 until the entry is complete. Each finished entry is turned into a
 * SkipUploadBean on an IO thread; then either the next detail is requested or onTransDataFinish
 * receives every bean collected. All counters and lists live on the single shared instance, so
 * resetPrams must run before each sync. The export path goes writeCSV, then zip, then
 * zipFileOrDirectory, then the presenter's loadData.
 */
package com.evvalin.skip.bluetooth.manager;

import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.csvreader.CsvWriter;
import com.google.gson.Gson;
import com.evvalin.commonlibrary.Chuanview;
import com.evvalin.commonlibrary.IChuanpresenter;
import com.evvalin.skip.app.App;
import com.evvalin.skip.bluetooth.Chubean;
import com.evvalin.skip.bluetooth.callback.OnBleDataCallBack;
import com.evvalin.skip.bluetooth.databean.AskDirecDetailBean;
import com.evvalin.skip.bluetooth.databean.GetDirecContentBean;
import com.evvalin.skip.bluetooth.databean.GetDirecCountBean;
import com.evvalin.skip.bluetooth.databean.GetPkgDataBean;
import com.evvalin.skip.bluetooth.utils.DataConvertUtils;
import com.evvalin.skip.bluetooth.utils.NotifyUtils;
import com.evvalin.skip.bluetooth.utils.WriteUtils;
import com.evvalin.skip.model.SkipUploadBean;
import com.evvalin.skip.ui.train.bean.Yuanbean;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.ProjectUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 蓝牙数据管理
 */
public class MyBleSyncDataManager implements Chuanview {

    private static MyBleSyncDataManager myBleDataManager;
    private static final String TAG="MyBleDataManager";
    /**
     * Index of the next directory entry whose content is requested; it counts F1 replies up to
     * direcCount.
     */
    private int currentNumber;
    /**
     * Number of directory entries the device reported in its F0 reply.
     */
    private int direcCount;
    /**
     * Position in list of the entry whose detail packets are currently arriving; it only grows
     * until resetPrams.
     */
    private int currentDirecIndex;
    /**
     * Directory entries in the order their F1 replies arrived; currentDirecIndex indexes into it.
     */
    private List<GetDirecContentBean> list = new ArrayList<>();
    /**
     * One upload bean per completed entry, handed whole to onTransDataFinish.
     */
    private List<SkipUploadBean> skipUploadBeanList = new ArrayList<>();
    /**
     * Set true by resetPrams and false when a write request fails; otherwise it changes only
     * through setSyncing.
     */
    private boolean isSyncing;

    private MyBleSyncDataManager() {

    }

    /**
     * Lazily creates the one instance on first call; every caller shares its sync state.
     */
    public static MyBleSyncDataManager getInstance() {
        if (myBleDataManager == null) {
            myBleDataManager = new MyBleSyncDataManager();
        }
        return myBleDataManager;
    }


    /**
     * Dispatches command-channel notifications on bytes 0, 2 and 3; frames shorter than 4 bytes
     * are dropped before any index is read. F0 starts the content phase, each F1 requests the next
     * content or switches to details, and F2 answers a detail request.
     */
    public void parseCharacteristicChanged1(byte[] data, BleDevice bleDevice) {
        if (data.length < 4) {
            return;
        }
        if (data[0] == 0x23 && data[2] == 0x04 && data[3] == (byte) 0xF2) {
            AskDirecDetailBean askDirecDetailBean = NotifyUtils.parseAskDirecDetail(data);
            if (askDirecDetailBean != null) {
                int code = askDirecDetailBean.getCode();
                switch (code) {
                    // Code 0 leaves the index where it is, so no further detail is requested from
                    // here.
                    case 0:
                        //跳过
                        break;
                    case 1:
                        //正常接收下一个目录详情
                        currentDirecIndex++;
                        if (currentDirecIndex < list.size()) {
                            getTrailDetail(bleDevice);
                        }
                        break;
                    case 2:
                        currentDirecIndex++;
                        if (currentDirecIndex < list.size()) {
                            getTrailDetail(bleDevice);
                        }
                        break;

                }
                // The index is still 0 only when the code did not advance it from the first entry;
                // in that case packets already stored for every entry are discarded.
                if (currentDirecIndex == 0) {
                    //清理直接的跳绳数据
                    for (GetDirecContentBean getDirecContentBean : list) {
                        getDirecContentBean.getPkgList().clear();
                    }
                }

            }

        } else if (data[0] == 0x23 && data[2] == 0x04 && data[3] == (byte) 0xF0) {
            // F0 reply: the directory count that drives the content loop.
            GetDirecCountBean getDirecCountBean = NotifyUtils.parseDirecCount(data);
            if (getDirecCountBean != null) {
                direcCount = getDirecCountBean.getDirecCount();
                // With zero entries the sync ends at once and the callback gets whatever list is
                // held, normally empty after resetPrams.
                if (direcCount > 0) {
                    getTrailContent(bleDevice);
                } else {
                    if (onBleDataCallBack != null) {
                        onBleDataCallBack.onTransDataFinish(skipUploadBeanList);
                    }
                }
            }
        } else if (data[0] == 0x23 && data[2] == 0x04 && data[3] == (byte) 0xF1) {
            // F1 reply: one directory entry is stored and progress is reported as entries received
            // out of direcCount.
            GetDirecContentBean getDirecContentBean = NotifyUtils.parseDirecContent(data);
            if (getDirecContentBean != null) {
                list.add(getDirecContentBean);
                Log.e("listgetDirecContentBean", new Gson().toJson(list));
                if (onBleDataCallBack != null) {
                    onBleDataCallBack.onSyncDirec(list.size(), direcCount);
                }
                currentNumber++;
                // Example: with direcCount 3, contents 0, 1 and 2 are requested one after another;
                // after the third reply currentNumber is 3, so the detail phase starts with entry
                // 0.
                if (currentNumber < direcCount) {
                    getTrailContent(bleDevice);
                } else {
                    getTrailDetail(bleDevice);
                }
            }
        }
    }

    /**
     * Handles data-channel packets for the entry at currentDirecIndex. Packets arriving before any
     * directory entry, or after all entries are done, are ignored.
     */
    public void parseCharacteristicChanged2(byte[] data, BleDevice bleDevice) {

        if (list.size() == 0) {
            return;
        }
        if (currentDirecIndex >= list.size()) {
            //异常缓存已经超限
            return;
        }
        GetDirecContentBean bean = list.get(currentDirecIndex);
        // Splits the raw packet into records of the entry's frame length.
        List<GetPkgDataBean> pkgDataBeans = NotifyUtils.parseCharacteristic2(data, bean.getFrameLength());
        bean.getPkgList().addAll(pkgDataBeans);

        //保存跳绳的数据  方便计算
        for (GetPkgDataBean getPkgDataBean : pkgDataBeans) {
            // Groups units by circle number into skipData, one inner list per circle. Example:
            // skipData has 2 lists and a unit has circle number 2, so a third list is appended and
            // the unit goes into it.
            if (bean.getSkipInfo().getSkipData().size() > getPkgDataBean.getCircleNum()) {
                bean.getSkipInfo().getSkipData().get(getPkgDataBean.getCircleNum()).add(getPkgDataBean.getSkipUnitData());
            } else {
                //添加一个新的连跳数据
                bean.getSkipInfo().getSkipData().add(new ArrayList<>());
                if (bean.getSkipInfo().getSkipData().size() > getPkgDataBean.getCircleNum()) {
                    bean.getSkipInfo().getSkipData().get(getPkgDataBean.getCircleNum()).add(getPkgDataBean.getSkipUnitData());
                }
            }
        }
        if (onBleDataCallBack != null) {
            // Reports progress as a 1-based entry number, the packets received and the packets
            // expected. Example: allLength 120 and frameLength 20 give 6 expected packets.
            onBleDataCallBack.onSyncPkgData(currentDirecIndex + 1, direcCount, bean.getPkgList().size(), bean.getAllLength() / bean.getFrameLength());
        }
        //满包数据获取完毕
        if (bean.getPkgList().size() > 0) {
            // An entry is complete when the expected packet count is reached, or early when the
            // packet starts with 0xFF 0xFF.
            if (bean.getPkgList().size() >= (bean.getAllLength() / bean.getFrameLength()) || (data[0] == (byte) 0xFF && data[1] == (byte) 0xFF)) {

                currentDirecIndex++;
                // The index moves on before saving, so isAllFinish is true only for the last entry
                // in list.
                if (currentDirecIndex < list.size()) {
                    addOneData(bean, bleDevice, false);

                } else {
                    addOneData(bean, bleDevice, true);

                }
            }
        }
    }


    /**
     * Requests the directory content at currentNumber; success is only logged, and the F1 reply
     * arrives later through parseCharacteristicChanged1.
     */
    private void getTrailContent(BleDevice bleDevice) {
        WriteUtils.getTrailContent(bleDevice, currentNumber, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.i(TAG, "onWriteSuccess: 获取目录内容，写入数据：" + HexUtil.formatHexString(justWrite, true));
            }

            @Override
            public void onWriteFailure(final BleException exception) {
                Log.i(TAG, "onWriteFailure: ");
                isSyncing = false;
            }
        });
    }


    /**
     * Requests the detail of the current entry, identified by its start time. The response arrives
     * as an F2 notification and as data packets.
     */
    private void getTrailDetail(BleDevice bleDevice) {
        // If the stored start time is not a number, the request goes out with 0.
        int startTime = 0;
        try {
            // Once the index has passed the end of list, the last entry's start time is used
            // instead of reading out of range.
            if (currentDirecIndex <= list.size()) {
                if (currentDirecIndex == list.size()) {
                    startTime = Integer.parseInt(list.get(currentDirecIndex - 1).getStartTime());
                } else {
                    startTime = Integer.parseInt(list.get(currentDirecIndex).getStartTime());
                }
            } else {
                startTime = Integer.parseInt(list.get(list.size() - 1).getStartTime());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The payload is the converted start time followed by two zero bytes.
        WriteUtils.getTrailDetail(bleDevice, DataConvertUtils.intToByteArray(startTime), new byte[]{0x00, 0x00}, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.i(TAG, "onWriteSuccess: 获取目录详情，写入数据：" + HexUtil.formatHexString(justWrite, true));
            }

            @Override
            public void onWriteFailure(final BleException exception) {
                Log.i(TAG, "onWriteFailure: ");
                isSyncing = false;
            }
        });
    }

    /**
     * Builds the upload record for one finished entry on an IO thread, then continues the sync on
     * the main thread. An exception while building, such as an unparsable time, reaches onError,
     * which only logs, so no further detail is requested and no finish callback fires.
     */
    private void addOneData(final GetDirecContentBean getDirecContentBean, final BleDevice bleDevice, final boolean isAllFinish) {
        Log.i(TAG, "addOneData: 开始存入");
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                final String mac = bleDevice.getMac();
                // Start time is in seconds; it is multiplied by 1000 to get the milliseconds
                // TimeUtils expects.
                final String skipDate = TimeUtils.millis2String(Long.parseLong(getDirecContentBean.getStartTime()) * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                // Duration in seconds. Example: start 1000 and end 1090 give a skip time of 90.
                final String skipTime = String.valueOf(Long.parseLong(getDirecContentBean.getEndTime()) - Long.parseLong(getDirecContentBean.getStartTime()));
                final SkipUploadBean skipUploadBean = new SkipUploadBean();
                skipUploadBean.setMac(mac);
                skipUploadBean.setSkipDate(skipDate);

                skipUploadBean.setSkipNum(getDirecContentBean.getCount());
                skipUploadBean.setMaxCount(getDirecContentBean.getMaxCount());
                skipUploadBean.setSkipTime(Integer.parseInt(skipTime));
                skipUploadBean.setBreakNum(getDirecContentBean.getErrorCount());
                getDirecContentBean.getSkipInfo().setDuration(Integer.parseInt(skipTime));
                getDirecContentBean.getSkipInfo().setBreakCount(getDirecContentBean.getErrorCount());
                getDirecContentBean.getSkipInfo().setCircleCount(getDirecContentBean.getCount());
                // Fills the skip info first because the evaluator reads it together with the
                // upload bean.
                ProjectUtil.commonSkipEvaluator(App.getInstance().context, getDirecContentBean.getSkipInfo(), skipUploadBean);
                skipUploadBeanList.add(skipUploadBean);
                subscriber.onNext("成功执行异步任务，当前记录数：" + skipUploadBeanList.size());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.e("eeeeeeeeeee", "1");
            }

            // Runs only after the bean has been added, so the next request or the finish callback
            // always sees the updated list.
            @Override
            public void onCompleted() {
                if (isAllFinish) {
                    if (onBleDataCallBack != null) {
                        onBleDataCallBack.onTransDataFinish(skipUploadBeanList);
                    }
                } else {
                    getTrailDetail(bleDevice);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("eeeeeeeeeee", "3");
            }

            @Override
            public void onNext(Object o) {

                Log.e("eeeeeeeeeee", "4");
            }
        });
    }

    /**
     * Must be called before a new sync; it clears the entries and results from the previous run
     * and marks the sync as active.
     */
    public void resetPrams() {
        list.clear();
        currentNumber = 0;
        direcCount = 0;
        currentDirecIndex = 0;
        skipUploadBeanList.clear();
        isSyncing = true;

    }

    public boolean isSyncing() {
        return isSyncing;
    }

    public void setSyncing(boolean syncing) {
        isSyncing = syncing;
    }

    /**
     * Receives progress and the final list; each notification is skipped while it is null.
     */
    OnBleDataCallBack onBleDataCallBack;

    public void setOnBleDataCallBack(OnBleDataCallBack onBleDataCallBack) {
        this.onBleDataCallBack = onBleDataCallBack;
    }

    private IChuanpresenter chuanpresenter;
    private String path;

    /**
     * Both presenter responses clear the Yuanbean list, whatever the path.
     */
    @Override
    public void showData11(String path) {
        arrayList.clear();
    }

    @Override
    public void showDataCuo(String path) {
        arrayList.clear();
    }


    //bean数组
    private ArrayList<Yuanbean> arrayList = new ArrayList<>();

    /**
     * Writes a title row, then one row per bean, filled by calling getters found through
     * reflection. Only fields declared on the bean's own class are read. On success the CSV is
     * zipped and passed on; an IOException is only printed.
     */
    public <T> void writeCSV(ArrayList<Chubean> arrayList, String filePath, String[] title, String fileName) {
        try {
            // 创建写入流
            CsvWriter csvWriter = new CsvWriter(filePath, ',', Charset.forName("UTF-8"));
            try {
            // 写入标题
            csvWriter.writeRecord(title);
            // 写入数据
            for (Object t : arrayList) {
                // 保存的数据，泛型所映射的对象
                Class<? extends Object> derivedClass = t.getClass();
                // 获得所有属性（注意：这个方法获取不到父类的属性）
                Field[] fields = derivedClass.getDeclaredFields();
                String[] content = new String[fields.length];
                // Each cell's position follows the order returned by getDeclaredFields, which may
                // not match the title order.
                for (short i = 0; i < fields.length; i++) {
                    // 获取属性名
                    String name = fields[i].getName();
                    // 因为属性是私有的，需要改成get 方法获取
                    String firstLetter = name.substring(0, 1).toUpperCase();
                    // Example: a field named count is read through getCount.
                    String getter = "get" + firstLetter + name.substring(1);
                    Method method;
                    try {
                        method = derivedClass.getMethod(getter);
                        // 获取返回值
                        Object invoke = method.invoke(t);
                        // A missing getter, a failed call or a null value leaves that cell null.
                        if (null != invoke) {
                            content[i] = invoke.toString();
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
                csvWriter.writeRecord(content);
            }
            } finally {
                csvWriter.close();
            }
            Log.e("zuizhong", "成功");
            // The zip is named after the cached user plus the current time in milliseconds, inside
            // the app's external cache directory.
            String zipPath = App.context1.getExternalCacheDir().getPath() + "/" + Bendicache.getInstance().getuser() + System.currentTimeMillis() + ".zip";
            //压缩
            zip(filePath, zipPath, arrayList, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zips a single file, or the children of a directory, at the root of a new archive. On success
     * it shows a toast and passes the zip path and fileName to the presenter. Any IOException,
     * including an unlistable directory, is caught here and shown as a failure toast.
     */
    public void zip(String sourcePath, String zipName, ArrayList<Chubean> arrayList, String fileName) throws IOException {
        ZipOutputStream zos = null;
        try {
            File zipFile = new File(zipName);
            File targetFile = new File(sourcePath);
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            if (targetFile.isFile()) {
                zipFileOrDirectory(zos, targetFile, "");
            } else {
                // For a directory, its own name is not added as a prefix; its children start at
                // the archive root.
                File[] fileList = targetFile.listFiles();
                if (fileList == null) throw new IOException("cannot list " + sourcePath);
                // 压缩文件列表中的文件进入压缩文件
                for (int i = 0; i < fileList.length; i++) {
                    zipFileOrDirectory(zos, fileList[i], "");
                }
            }
            ToastUtils.showShort("压缩成功" + zipName);
            Log.e("jshjdhgvfgd", zipName);
            chuanpresenter.loadData(zipName, fileName);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("压缩失败");
        } finally {
            if (null != zos) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Recursively adds a file or a directory tree under the strpath prefix. Errors are printed
     * rather than thrown, so one unreadable file does not stop the other entries.
     */
    private void zipFileOrDirectory(ZipOutputStream out, File fileToZip, String strpath) throws IOException {
        FileInputStream in = null;
        try {
            ZipEntry zipEntry;
            if (fileToZip.isDirectory()) {
                File[] fileList = fileToZip.listFiles();
                if (fileList == null) throw new IOException("cannot list " + fileToZip);
                for (int i = 0; i < fileList.length; i++) {
                    // Each level adds the directory name and a slash to the prefix, so the folder
                    // structure is kept inside the archive.
                    zipFileOrDirectory(out, fileList[i], strpath + fileToZip.getName() + "/");
                }
            } else {
                // Copies the file into its entry in 4 KB chunks.
                byte[] buffer = new byte[1024 * 4];
                in = new FileInputStream(fileToZip);
                zipEntry = new ZipEntry(strpath + fileToZip.getName());
                out.putNextEntry(zipEntry);
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                // Each entry must be closed before the next putNextEntry call on the same stream.
                out.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    ArrayList<Chubean> chubeans=new ArrayList<>();
}
