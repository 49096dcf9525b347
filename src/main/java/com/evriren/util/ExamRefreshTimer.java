package com.evriren.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 考试倒计时: shows the time left as mm:ss (hh:mm:ss past an hour) and tells the listener when
 * it runs out, so the exam is handed in.
 */
public class ExamRefreshTimer extends CountDownTimer {

    private final TextView textView;
    private OnFinishListener listener;

    public interface OnFinishListener {
        void onFinish();
    }

    public ExamRefreshTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        show(millisInFuture);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        show(0);
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void show(long millis) {
        if (textView == null) {
            return;
        }
        long seconds = (millis + 999) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            textView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs));
        } else {
            textView.setText(String.format(Locale.CHINA, "%02d:%02d", minutes, secs));
        }
    }
}
