package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;

/**
 * 语音听写: records speech with the system recogniser (RECORD_AUDIO is granted by the caller) and
 * hands the recognised text to OnSetTextClickListener. The text can also be typed and sent with
 * "确定", e.g. where the device has no recogniser.
 */
public class ZskYYDialog extends BaseFragmentDialog1 {

    private SpeechRecognizer recognizer;
    private TextView tvState;
    private EditText etText;
    private Button btnSpeak;
    private boolean listening;
    private OnSetTextClickListener mOnSetTextClickListener;

    @Override
    protected View initView(LayoutInflater inflater) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("语音听写");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#212121"));
        title.setGravity(Gravity.CENTER);
        root.addView(title, matchWrap());

        tvState = new TextView(context);
        tvState.setTextColor(Color.parseColor("#999999"));
        tvState.setGravity(Gravity.CENTER);
        tvState.setPadding(0, dp(12), 0, dp(12));
        root.addView(tvState, matchWrap());

        etText = new EditText(context);
        etText.setHint("识别结果");
        root.addView(etText, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnSpeak = new Button(context);
        btnSpeak.setText("开始说话");
        btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listening) {
                    stopListening();
                } else {
                    startListening();
                }
            }
        });
        Button btnOk = new Button(context);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(etText.getText().toString().trim());
            }
        });
        buttons.addView(btnSpeak, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, matchWrap());

        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            tvState.setText("点击开始说话");
        } else {
            tvState.setText("当前设备不支持语音识别，请输入文字");
            btnSpeak.setEnabled(false);
        }
        return root;
    }

    private void startListening() {
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            recognizer.setRecognitionListener(new Listener());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
        listening = true;
        btnSpeak.setText("停止");
        tvState.setText("正在聆听...");
    }

    private void stopListening() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
        listening = false;
        btnSpeak.setText("开始说话");
    }

    /**
     * Hands a non-empty text to the listener and closes the dialog.
     */
    private void deliver(String text) {
        if (TextUtils.isEmpty(text)) {
            tvState.setText("没有识别到内容");
            return;
        }
        if (mOnSetTextClickListener != null) {
            mOnSetTextClickListener.setSelectTabs(true, text);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        super.onDestroyView();
    }

    public void setOnAddTabsClickListener(OnSetTextClickListener listener) {
        this.mOnSetTextClickListener = listener;
    }

    @Override
    public int initAnimations() {
        return R.style.dialogWindowAnim;
    }

    @Override
    public void initDialog() {
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public float initBackgroundAlpha() {
        return 0.6f;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            tvState.setText("正在识别...");
        }

        @Override
        public void onError(int error) {
            listening = false;
            btnSpeak.setText("开始说话");
            tvState.setText("没有听清，请再说一次");
        }

        @Override
        public void onResults(Bundle results) {
            listening = false;
            btnSpeak.setText("开始说话");
            ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            String text = texts == null || texts.isEmpty() ? "" : texts.get(0);
            etText.setText(text);
            deliver(text);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            ArrayList<String> texts = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (texts != null && !texts.isEmpty()) {
                etText.setText(texts.get(0));
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    public interface OnSetTextClickListener {
        void setSelectTabs(boolean isFlag, String tabs);
    }
}
