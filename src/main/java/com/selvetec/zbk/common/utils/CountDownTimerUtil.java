/*
 * Turns a TextView into a countdown once start is called: each tick disables it and shows the
 * remaining whole seconds, and the finish restores the text captured at construction and enables
 * it again.
 */
package com.selvetec.zbk.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码倒计时：计时中显示剩余秒数且不可点击，结束后恢复原文字
 */
public class CountDownTimerUtil extends CountDownTimer {

    private TextView mTextView;
    private CharSequence mText;

    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division drops the fraction, so 59,500 ms remaining shows as 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
