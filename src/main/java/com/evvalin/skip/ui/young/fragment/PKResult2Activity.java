package com.evvalin.skip.ui.young.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.base.BaseDialog;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.pojo.po.PkChangCiBO;
import com.evvalin.skip.ui.young.bean.UserPk;
import com.evvalin.skip.ui.young.bean.UserPkRecord;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Result screen of a PK round against a robot: shows both sides' skip and break counts, marks the
 * winner and shows each side's PK value after this round's stake is applied.
 */
public class PKResult2Activity extends BaseActivity {
  // pk 规则
  private static final String pk_rule =
      "相同时间内，跳绳总数多的获胜；\n" + "若总数相同，断绳次数少的获胜；\n" + "若跳绳数、断绳次数都相同，当前PK值较小的选手获胜\n";
  @BindView(R.id.back)
  LinearLayout back;

  @BindView(R.id.btn_album)
  Button btnAlbum;
  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.right_img)
  ImageView rightImg;
  @BindView(R.id.ll_white_title)
  LinearLayout llWhiteTitle;
  @BindView(R.id.iv_result)
  ImageView ivResult;
  @BindView(R.id.iv_avatar)
  CircleImageView ivAvatar;
  @BindView(R.id.tv_name_my)
  TextView tvNameMy;
  @BindView(R.id.tv_pkvalue_my)
  TextView tvPkvalueMy;
  @BindView(R.id.iv_grow_my)
  ImageView ivGrowMy;
  @BindView(R.id.iv_result_my)
  ImageView ivResultMy;
  @BindView(R.id.tv_count_my)
  TextView tvCountMy;
  @BindView(R.id.tv_time_my)
  TextView tvTimeMy;
  @BindView(R.id.tv_breakcount_my)
  TextView tvBreakcountMy;
  @BindView(R.id.tv_name_duishou)
  TextView tvNameDuishou;
  @BindView(R.id.tv_pkvalue_duishou)
  TextView tvPkvalueDuishou;
  @BindView(R.id.iv_grow_duishou)
  ImageView ivGrowDuishou;
  @BindView(R.id.iv_avatar_duishou)
  CircleImageView ivAvatarDuishou;
  @BindView(R.id.iv_result_duishou)
  ImageView ivResultDuishou;
  @BindView(R.id.tv_count_duishou)
  TextView tvCountDuishou;
  @BindView(R.id.tv_time_duishou)
  TextView tvTimeDuishou;
  @BindView(R.id.tv_breakcount_duishou)
  TextView tvBreakcountDuishou;
  @BindView(R.id.tv_again)
  TextView tvAgain;
  @BindView(R.id.ll_my)
  LinearLayout llMy;
  @BindView(R.id.ll_duishou)
  LinearLayout llDuishou;
  private String robotName;
  private BaseDialog huodongDialog;
  private UserPk robotUserPk;
  private UserPk curUserPk;
  private PkChangCiBO pkChangCiBO;
  private UserPkRecord userPkRecord;
  private UserPkRecord robotPkRecord;

  @Override
  protected void initPresenter() {

  }

  @Override
  protected String getLogTag() {

    return null;
  }

  @Override
  protected int getLayoutId() {

    return R.layout.activity_p_k_result2;
  }

  @Override
  protected void initEventAndData() {
    // Status bar is tinted the same blue as the title bar set below; light mode is turned off so
    // the bar icons stay readable on the blue.
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_42C5FE), false);
    BarUtils.setStatusBarLightMode(this, false);
    llWhiteTitle.setBackgroundColor(getResources().getColor(R.color.color_42C5FE));
    setTitleText("PK挑战");
    btnAlbum.setText("规则说明");
    btnAlbum.setVisibility(View.VISIBLE);
    // The rules dialog is built once here and reused by every tap on btn_album.
    initHuodongDialog();

    // None of these extras is null-checked before use below, so the starting activity must pass
    // all of them, and App.userBO must already be set.
    robotName = getIntent().getStringExtra("robotName");
    robotUserPk = (UserPk) getIntent().getSerializableExtra("robotUserPk");
    curUserPk = (UserPk) getIntent().getSerializableExtra("curUserPk");
    pkChangCiBO = (PkChangCiBO) getIntent().getSerializableExtra("pkChangCiBO");
    userPkRecord = (UserPkRecord) getIntent().getSerializableExtra("userPkRecord");
    robotPkRecord = (UserPkRecord) getIntent().getSerializableExtra("robotPkRecord");

    tvNameMy.setText(App.userBO.getNickName());
    tvNameDuishou.setText(robotName);
    tvCountMy.setText(userPkRecord.getPkSkipNum() + "");
    tvCountDuishou.setText(robotPkRecord.getPkSkipNum() + "");

    // Both sides always show 60, whatever the records hold; the rules compare counts within the
    // same time.
    tvTimeMy.setText("60");
    tvTimeDuishou.setText("60");
    tvBreakcountMy.setText(userPkRecord.getPkBreakNum() + "");
    tvBreakcountDuishou.setText(robotPkRecord.getPkBreakNum() + "");

    Glide.with(this).load(App.userBO.getImage()).into(ivAvatar);
    Glide.with(this).load(R.mipmap.pk_robot).into(ivAvatarDuishou);
    // Only 0 and 1 are distinct; any other pkResult value falls through to the draw branch.
    if (userPkRecord.getPkResult() == 0) {
      // 0胜
      ivResult.setImageDrawable(getResources().getDrawable(R.mipmap.pk_win));
      ivResultMy.setImageDrawable(getResources().getDrawable(R.mipmap.pk_state_win));
      ivResultDuishou.setImageDrawable(getResources().getDrawable(R.mipmap.pk_state_lose));
      ivGrowMy.setImageDrawable(getResources().getDrawable(R.mipmap.pk_zeng));
      ivGrowDuishou.setImageDrawable(getResources().getDrawable(R.mipmap.pk_jian));
      tvCountMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_red));
      tvTimeMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_red));
      tvBreakcountMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_red));
      llMy.setBackground(getResources().getDrawable(R.mipmap.pk_red_botom));

      tvCountDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvTimeDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvBreakcountDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      llDuishou.setBackground(getResources().getDrawable(R.mipmap.pk_gray_botom));

      // 计算pk值
      int value = curUserPk.getUserPkFraction() + pkChangCiBO.getValue();
      // The stake is zero-sum: with fraction 100 and stake 20, a win shows 120 for the player and
      // the robot's fraction minus 20. A negative result shows as "0".
      tvPkvalueMy.setText(value < 0 ? "0" : (value + ""));
      value = robotUserPk.getUserPkFraction() - pkChangCiBO.getValue();
      tvPkvalueDuishou.setText(value < 0 ? "0" : (value + ""));
    } else if (userPkRecord.getPkResult() == 1) {
      // 1负
      ivResult.setImageDrawable(getResources().getDrawable(R.mipmap.pk_fail));
      ivResultMy.setImageDrawable(getResources().getDrawable(R.mipmap.pk_state_lose));
      ivResultDuishou.setImageDrawable(getResources().getDrawable(R.mipmap.pk_state_win));
      ivGrowMy.setImageDrawable(getResources().getDrawable(R.mipmap.pk_jian));
      ivGrowDuishou.setImageDrawable(getResources().getDrawable(R.mipmap.pk_zeng));
      tvCountMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvTimeMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvBreakcountMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      llMy.setBackground(getResources().getDrawable(R.mipmap.pk_gray_botom));

      tvCountDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_red));
      tvTimeDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_red));
      tvBreakcountDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_red));
      llDuishou.setBackground(getResources().getDrawable(R.mipmap.pk_red_botom));

      // 计算pk值
      int value = curUserPk.getUserPkFraction() - pkChangCiBO.getValue();
      // On a loss the signs swap: 100 - 20 = 80 for the player, robot + 20; 10 - 20 = -10 is shown
      // as "0".
      tvPkvalueMy.setText(value < 0 ? "0" : (value + ""));
      value = robotUserPk.getUserPkFraction() + pkChangCiBO.getValue();
      tvPkvalueDuishou.setText(value < 0 ? "0" : (value + ""));
    } else {
      // 平
      ivResult.setImageDrawable(getResources().getDrawable(R.mipmap.pk_equal));
      ivResultMy.setImageDrawable(getResources().getDrawable(R.mipmap.pk_state_flat));
      ivResultDuishou.setImageDrawable(getResources().getDrawable(R.mipmap.pk_state_flat));
      // On a draw neither fraction changes, so the up/down arrows are hidden.
      ivGrowMy.setVisibility(View.GONE);
      ivGrowDuishou.setVisibility(View.GONE);
      tvCountMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvTimeMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvBreakcountMy.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      llMy.setBackground(getResources().getDrawable(R.mipmap.pk_gray_botom));

      tvCountDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvTimeDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      tvBreakcountDuishou.setBackground(getResources().getDrawable(R.drawable.pk_result_text_gray));
      llDuishou.setBackground(getResources().getDrawable(R.mipmap.pk_gray_botom));

      int value = curUserPk.getUserPkFraction();
      tvPkvalueMy.setText(value < 0 ? "0" : (value + ""));
      value = robotUserPk.getUserPkFraction();
      tvPkvalueDuishou.setText(value < 0 ? "0" : (value + ""));
    }
    // This must run after the branches. It reads back the shown text, so the player's stored
    // fraction is the clamped value (never below 0), and the updated curUserPk is what a rematch
    // passes on. Every branch sets a plain integer string here, so the parse succeeds. The robot's
    // new value is only displayed and never stored.
    curUserPk.setUserPkFraction(Integer.parseInt(tvPkvalueMy.getText().toString()));
  }

  private void initHuodongDialog() {
    huodongDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_huodong_info);
    ((TextView) huodongDialog.findViewById(R.id.tv_info)).setText(pk_rule);
    ((ImageView) huodongDialog.findViewById(R.id.iv_close)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            huodongDialog.dismiss();
          }
        });
  }

  @OnClick({R.id.back, R.id.btn_album, R.id.tv_again})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.btn_album:
        // 规则说明
        huodongDialog.show();
        break;
      case R.id.tv_again:
        // A rematch starts only while the skip-rope device reports ready. It reuses the same
        // pkChangCiBO and the player's updated fraction.
        if (MyBleSdk.getInstance().isReady()) {
          Bundle bb = new Bundle();
          bb.putSerializable("pkChangCiBO", pkChangCiBO);
          bb.putSerializable("curUserPk", curUserPk);
          gotoActivity(PKStartActivity.class, bb, true);
        } else {
          showToast("请先连接跳绳设备！");
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showError(String msg) {

  }

  @Override
  public void showError(int msg) {

  }
}
