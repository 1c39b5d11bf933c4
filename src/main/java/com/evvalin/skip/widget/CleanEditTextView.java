package com.evvalin.skip.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.evvalin.skip.R;
import com.evvalin.skip.utils.CommUtil;

public class CleanEditTextView extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable; /** 删除按钮的引用 */
    private MyFocusChange mMyFocusChange;
    private MyTextWatch mTextWatch;
    private Context mContext;

    public void setMyFocusChange(MyFocusChange myFocusChange){
        mMyFocusChange = myFocusChange;
    }

    public void setTextWatch(MyTextWatch textWatch){
        mTextWatch = textWatch;
    }

    public interface MyFocusChange{
        void focusChange(boolean focus);
    }

    public interface MyTextWatch{
        void afterTextChanged(Editable s);
    }

    public CleanEditTextView(Context context) {
        this(context, null);
        mContext = context;
    }

    public CleanEditTextView(Context context, AttributeSet attrs) {
        // 使用 editTextStyle 作为默认样式
        this(context, attrs, android.R.attr.editTextStyle);
        mContext = context;
    }

    public CleanEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // 获取尾部删除按钮
        if((mClearDrawable = getCompoundDrawables()[2]) == null){
            //获取默认的删除图标
            mClearDrawable = CommUtil.getDrawable(mContext, R.drawable.icon_clear);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点变化的监听
        this.setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        this.addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置，在EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 ~ EditText的宽度
     * - 图标到控件右边的间距 之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean isInnerWidth = (event.getX() > ( getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()))
                        && ( event.getX() < (getWidth() - getPaddingRight()));
                if(isInnerWidth){
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if(mMyFocusChange != null){
            mMyFocusChange.focusChange(hasFocus);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean isShow) {
        Drawable right = (isShow && isEnabled()) ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(mTextWatch != null){
            mTextWatch.afterTextChanged(s);
        }
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
      setAnimation(shakeAnimation(5));
    }
    /**
     * 晃动动画
     * @param counts 1秒钟晃动多少下
     * @return 晃动的平移动画
     */
    public static Animation shakeAnimation(int counts) {
      Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
      translateAnimation.setInterpolator(new CycleInterpolator(counts));
      translateAnimation.setDuration(1000);
      return translateAnimation;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

}
