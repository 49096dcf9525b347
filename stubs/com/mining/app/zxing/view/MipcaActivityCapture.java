/*
 * Stand-in for com.mining.app.zxing's MipcaActivityCapture, the QR scanner of a local module of
 * the original build that isn't here (and no library of that name is served). The camera is a
 * device, so this is a plain stand-in: instead of camera frames it decodes the picture a test
 * gives through setImageForTest, with ZXing core (MultiFormatReader over an RGBLuminanceSource).
 * A code found ends the screen with RESULT_OK and its text in the extra "result"; with no picture
 * or no code the viewfinder stays (a tap on it tries again) until the user goes back.
 */
package com.mining.app.zxing.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class MipcaActivityCapture extends Activity {
    private static final String HINT = "将二维码/条码放入框内，即可自动扫描";
    private static final String NOT_FOUND = "未识别到二维码/条码";

    private static Bitmap sTestImage;

    private TextView tvHint;

    /** The picture the next scan sees, in place of a camera frame; null for none. */
    public static void setImageForTest(Bitmap image) {
        sTestImage = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(dp(2), Color.GREEN);
        frame.setBackground(border);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
        root.addView(frame, new FrameLayout.LayoutParams(dp(240), dp(240), Gravity.CENTER));

        tvHint = new TextView(this);
        tvHint.setText(HINT);
        tvHint.setTextColor(Color.WHITE);
        tvHint.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        hintLp.bottomMargin = dp(80);
        root.addView(tvHint, hintLp);

        TextView tvBack = new TextView(this);
        tvBack.setText("返回");
        tvBack.setTextColor(Color.WHITE);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvBack.setPadding(dp(16), dp(16), dp(16), dp(16));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(tvBack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scan();
    }

    private void scan() {
        Bitmap image = sTestImage;
        if (image == null) {
            return;
        }
        String text = decode(image);
        if (text == null) {
            tvHint.setText(NOT_FOUND);
            return;
        }
        sTestImage = null;
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", text);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The text of the code in the picture, or null when none is found. */
    private static String decode(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
