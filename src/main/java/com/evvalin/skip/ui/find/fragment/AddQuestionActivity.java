/*
 * Screen for composing and posting a question with a title, a category chosen from a list passed
 * in by the start intent, optional body text, and up to three images from the camera or the
 * gallery. Each chosen image is uploaded through the presenter right away. A successful upload
 * comes back through upFileSuccess and is inserted ahead of the placeholder "add" tile.
 * checkBtnState runs after every edit, upload and removal, and enables the submit button only when
 * a title and category are present along with an uploaded image or body text. On submit, the
 * uploaded images and the body text are sent with the selected category's id, and the screen
 * closes once the post succeeds.
 */
package com.evvalin.skip.ui.find.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guoqi.actionsheet.ActionSheet;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.QuestionsBO;
import com.evvalin.skip.pojo.vo.AddQuestionVO;
import com.evvalin.skip.ui.find.adapter.QuestionAddImageAdapter;
import com.evvalin.skip.ui.find.contract.QuestionContract;
import com.evvalin.skip.ui.find.presenter.QuestionPresenter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.PhotoFromPhotoAlbum;
import com.evvalin.skip.utils.PickerUtils;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.permission.OnPermissionCallback;
import com.evvalin.skip.utils.permission.PermissionManager;
import com.evvalin.skip.widget.CleanEditTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddQuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionContract.View,
        ActionSheet.OnActionSheetSelected {

    /**
     * Intent extra keys shared by start and initEventAndData, one for the category list and one
     * for the preselected index.
     */
    private static final String QUESTIONS_TYPES = "QUESTIONS_TYPES";
    private static final String QUESTIONS_TYPE_POS = "QUESTIONS_TYPE_POS";

    private static final String TAG = "AddQuestionActivity";
    @BindView(R.id.choose_question_classify)
    TextView          choose_question_classify;
    @BindView(R.id.commit_question)
    TextView          commit_question;
    @BindView(R.id.content_num)
    TextView          content_num;
    @BindView(R.id.input_question_content)
    EditText          input_question_content;
    @BindView(R.id.input_question_title)
    CleanEditTextView input_question_title;
    @BindView(R.id.question_rcy)
    RecyclerView      question_rcy;
    @BindView(R.id.text_max_length)
    TextView          text_max_length;

    /**
     * Categories received from the intent. selectPos indexes both this list and mFenLeiStrList,
     * which hold the same order.
     */
    private List<FenLeiBO>     mFenLeiBOList;
    private int                selectPos;
    /**
     * Backs the image grid adapter directly. It holds the uploaded images plus one placeholder
     * flagged localImage, so a size above 1 means at least one image was uploaded.
     */
    private List<AddQuestionVO> mAddQuestionImg;
    private QuestionAddImageAdapter mQuestionAddImageAdapter;
    private List<String>            mFenLeiStrList;
    /**
     * Payload buffer that commitData clears and rebuilds on every submit.
     */
    private List<AddQuestionVO> finallyCommitData;
    /**
     * Set once per creation with a timestamped name, so repeated captures write to the same file.
     * It is saved and restored across instance state.
     */
    private File cameraSavePath;//拍照照片路径
    /**
     * Uri handed to the camera. Below Android N it is a file uri, and onActivityResult reads its
     * path back.
     */
    private Uri  uri;
    /**
     * Holds the body text in its font field, or null when the text is empty. commitData sends it
     * as the last entry.
     */
    private AddQuestionVO mAddQuestionContent;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list
     * implementation. selectPos is later used unchecked with get, so it must be a valid index.
     */
    public static void start(Context context, List<FenLeiBO> fenLeiBOS, int selectPos) {
        Intent starter = new Intent(context, AddQuestionActivity.class);
        starter.putExtra(QUESTIONS_TYPES, (Serializable) fenLeiBOS);
        starter.putExtra(QUESTIONS_TYPE_POS, selectPos);
        context.startActivity(starter);
    }


    @Override
    protected void initPresenter() {
        mPresenter = new QuestionPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_question;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // A missing extra leaves this null, and the loop below would then throw on size().
        mFenLeiBOList = (List<FenLeiBO>) intent.getSerializableExtra(QUESTIONS_TYPES);
        selectPos = intent.getIntExtra(QUESTIONS_TYPE_POS, 0);
        mAddQuestionImg = new ArrayList<>();
        finallyCommitData = new ArrayList<>();
        mFenLeiStrList = new ArrayList<>();
        mAddQuestionContent = new AddQuestionVO();
        // Names are copied in list order, so an index chosen in the picker maps straight back to
        // mFenLeiBOList.
        for (int i = 0; i < mFenLeiBOList.size(); i++) {
            FenLeiBO fenLeiBO = mFenLeiBOList.get(i);
            mFenLeiStrList.add(fenLeiBO.getName());
        }
        // Placeholder tile: tapping it opens the image source sheet, and commitData skips it
        // because it is flagged local.
        AddQuestionVO addQuestionVO = new AddQuestionVO();
        addQuestionVO.setLocalImage(true);
        // 创建File对象，用于存储拍照后的图片
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System
                .currentTimeMillis() + ".jpg");
        mAddQuestionImg.add(addQuestionVO);
        input_question_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps mAddQuestionContent in step with the field, storing null when the field is
                // empty, so the emptiness checks in checkBtnState and commitData see the current
                // text.
                String question_content = s.toString();
                if (StringUtils.isNotEmpty(question_content)) {
                    // Shows the length against 200; for example, five characters display as 5/200.
                    content_num.setText(question_content.length() + "/200");
                    mAddQuestionContent.setFont(question_content);
                } else {
                    content_num.setText("0/200");
                    mAddQuestionContent.setFont(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after onTextChanged, so the body text is already stored
                // when the button state is rechecked.
                checkBtnState();
            }
        });
        // The title counter shows the length against 30. The title itself is read from the view by
        // checkBtnState and commitData, not stored.
        input_question_title.setTextWatch(new CleanEditTextView.MyTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                String questions_content = s.toString();
                if (StringUtils.isNotEmpty(questions_content)) {
                    text_max_length.setText(questions_content.length() + "/" + 30);
                } else {
                    text_max_length.setText("0/" + 30);
                }
                checkBtnState();

            }
        });
        // Four columns fit the placeholder plus the three images allowed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        question_rcy.setLayoutManager(gridLayoutManager);
        mQuestionAddImageAdapter = new QuestionAddImageAdapter(mAddQuestionImg);
        question_rcy.setAdapter(mQuestionAddImageAdapter);
        mQuestionAddImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddQuestionVO item = (AddQuestionVO) adapter.getData().get(position);
                // Only the placeholder reacts. A size below 4 means at most two images are
                // present, so a third can still be added; with three images the size is 4 and the
                // limit toast shows.
                if (item.isLocalImage()) {
                    if (adapter.getData().size() < 4) {
                        checkPermission();
                    } else {
                        showToast("最多添加3张图片");
                    }
                }
            }
        });

        mQuestionAddImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes by adapter position from the same list the adapter renders, then
                // rechecks the button because the last image may be gone.
                mAddQuestionImg.remove(position);
                mQuestionAddImageAdapter.notifyItemRemoved(position);
                checkBtnState();
            }
        });
        // The initial label is what lets checkBtnState see a non-empty category. It throws if
        // selectPos is out of range.
        if (CommUtil.notEmpty(mFenLeiStrList)) {
            choose_question_classify.setText(mFenLeiStrList.get(selectPos));
        }
    }

    private void checkPermission() {
        // The action sheet opens only when every listed permission is granted. A refusal shows a
        // toast, and partial grants or "don't ask again" do nothing.
        PermissionManager.instance()
                .request(this, new OnPermissionCallback() {
                            @Override
                            public void onRequestAllAllow() {
                                // This activity is the sheet's selection listener, so the user's
                                // choice arrives in onClick(int).
                                ActionSheet.showSheet(AddQuestionActivity.this, AddQuestionActivity.this, null);
                            }

                            @Override
                            public void onRequestAllow(String permissionName) {
                            }

                            @Override
                            public void onRequestRefuse(String permissionName) {
                                showToast("请去设置开启相关权限！");
                            }

                            @Override
                            public void onRequestNoAsk(String permissionName) {
                            }
                        }, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
    }

    @OnClick({R.id.iv_back,
            R.id.choose_question_classify,
            R.id.commit_question})
    @SingleClick
    public void viewClick(View view) {
        // Hides the keyboard before any of the three actions so it does not cover the picker or
        // the loading view.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.choose_question_classify:
                // The picker opens with the current index preselected.
                PickerUtils.selectOptions(this, mFenLeiStrList, selectPos, new PickerUtils.OnOptionsSelectedListener() {
                    @Override public void afterSelected(int selectPos) {
                        // Stores the chosen index and shows its label. commitData reads it to pick
                        // the category id.
                        AddQuestionActivity.this.selectPos = selectPos;
                        choose_question_classify.setText(mFenLeiStrList.get(selectPos));
                    }
                });
                break;
            case R.id.commit_question:
                commitData();
                break;
            default:
                break;
        }
    }

    /**
     * Enables submit only when the title and the category label are both non-blank and there is an
     * uploaded image or body text. For example, title "abc" with only the placeholder and no body
     * stays disabled, and one upload (size 2) enables it.
     */
    private void checkBtnState() {
        String questions_content = input_question_title.getText().toString().trim();
        String questions_class = choose_question_classify.getText().toString().trim();
        if (StringUtils.isNotEmpty(questions_content) && StringUtils.isNotEmpty(questions_class)) {
            if (mAddQuestionImg.size() > 1 || StringUtils.isNotEmpty(mAddQuestionContent.getFont())) {
                commit_question.setEnabled(true);
                return;
            }
        }
        commit_question.setEnabled(false);
    }

    private void commitData() {
        String questions = input_question_title.getText().toString().trim();
        // The category id comes from the index last stored by the picker, or from the intent's
        // preselected index.
        int id = mFenLeiBOList.get(selectPos).getId();
        finallyCommitData.clear();
        // Collects only uploaded images, skipping the placeholder, in list order, so the most
        // recent upload comes first.
        for (int i = 0; i < mAddQuestionImg.size(); i++) {
            AddQuestionVO addQuestionVO = mAddQuestionImg.get(i);
            if (!addQuestionVO.isLocalImage()) {
                finallyCommitData.add(addQuestionVO);
            }
        }
        // Body text goes after the images and is sent only when it is non-empty.
        if (StringUtils.isNotEmpty(mAddQuestionContent.getFont())) {
            finallyCommitData.add(mAddQuestionContent);
        }
        // The loader is stopped by addQuestionSuccess on success or by showError on failure.
        showProgress();
        mPresenter.addQuestion(id, questions, finallyCommitData);
    }


    @Override
    public void upFileSuccess(String path) {
        // Callback for a finished upload, returning the stored path of the image.
        hideProgress();
        AddQuestionVO addQuestionVO = new AddQuestionVO();
        addQuestionVO.setImage(path);
        // Inserting at index 0 keeps the placeholder behind every uploaded image and puts the
        // newest image first.
        mAddQuestionImg.add(0, addQuestionVO);
        // A full refresh is used because the insertion shifts every existing position.
        mQuestionAddImageAdapter.notifyDataSetChanged();
        checkBtnState();
    }

    @Override
    public void addQuestionSuccess(String s) {
        hideProgress();
        showToast("发布成功！");
        finish();
    }

    @Override
    public void setQuestionList(List<QuestionsBO> questionsBOList) {

    }

    @Override
    public void setQuestionClassList(List<FenLeiBO> questionsBOList) {

    }

    @Override
    public void showProgress() {
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    /**
     * Shared failure path for both uploads and submits, so it also stops the loader.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        hideProgress();
    }

    @Override
    public void showError(int code) {

    }

    /**
     * 当某个子控件被点击的时候回调该方法
     *
     * @param which 被点击的选项
     */
    @Override
    public void onClick(int which) {
        // 200 opens the camera and 100 opens the gallery; any other value is ignored.
        switch (which) {
            case 200:
                goCamera();
                break;
            case 100:
                goPhotoAlbum();
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册
     */
    private void goPhotoAlbum() {
        // Request code 2 is matched in onActivityResult as a gallery pick.
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        // 使用Intent.ACTION_PICK这个Action
        intent.setAction(Intent.ACTION_PICK);
        // 取得相片后返回本画面
        startActivityForResult(intent, 2);
    }

    /**
     * 打开相机
     */
    private void goCamera() {
        // Request code 1 is matched in onActivityResult. The camera writes the photo into
        // cameraSavePath through uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 将File对象转换为Uri并启动照相程序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(this, "com.evvalin.skip.fileProvider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {//否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera is open. Saving the path lets the restore
        // below replace the new timestamped file created in initEventAndData, so the result is
        // read from the file the camera actually wrote.
        outState.putString("camera_save_path", cameraSavePath != null ? cameraSavePath.getPath() : null);
        outState.putParcelable("camera_uri", uri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPath = savedInstanceState.getString("camera_save_path");
        if (savedPath != null) {
            cameraSavePath = new File(savedPath);
        }
        // The uri is restored as well because the pre-N branch of onActivityResult reads the path
        // from it.
        uri = savedInstanceState.getParcelable("camera_uri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled capture or pick uploads nothing.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            String path;
            // On N and above, uri is a FileProvider content uri, so the path comes from the file
            // instead. Below N, uri is a file uri, and its path is the file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = String.valueOf(cameraSavePath);
            } else {
                path = uri.getEncodedPath();
            }
            Log.d("拍照返回图片路径:", path);
            // The upload result returns through upFileSuccess or showError.
            mPresenter.updateFile(new File(Objects.requireNonNull(path)));
        } else if ((requestCode == 2) && (resultCode == RESULT_OK)) {
            // The gallery returns a content uri, which is resolved to a file path before upload.
            Uri selectedImage = intent.getData(); // 获取系统返回的照片的Uri
            String realFilePath = PhotoFromPhotoAlbum.getRealPathFromUri(this, selectedImage);
            mPresenter.updateFile(new File(realFilePath));
        }
    }

}
