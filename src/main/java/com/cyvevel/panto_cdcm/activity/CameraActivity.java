/*
 * Waits for the capture button, then draws a 640x400 light-gray picture with one blue rectangle,
 * saves it as JPEG at quality 90 to the path in the "outputFilePath" extra and returns RESULT_OK.
 */
package com.cyvevel.panto_cdcm.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 证件拍照：相机是设备，这里只显示一个替代的预览框；拍照时把一张图片存到 outputFilePath 后关闭
 */
public class CameraActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        final String outputFilePath = getIntent().getStringExtra("outputFilePath");
        TextView tip = (TextView) findViewById(R.id.camera_tip);
        // The constant is compared first, so a missing contentType extra gives the general tip
        // instead of an exception.
        tip.setText("IDCardFront".equals(getIntent().getStringExtra("contentType")) ? "请将身份证正面放入框内" : "请将证件放入框内");
        findViewById(R.id.camera_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(picture);
                canvas.drawColor(Color.LTGRAY);
                Paint paint = new Paint();
                paint.setColor(Color.rgb(0x3F, 0x8C, 0xF0));
                canvas.drawRect(40, 40, 200, 240, paint);
                // try-with-resources closes the stream whether compress succeeds or the write
                // throws.
                try (FileOutputStream out = new FileOutputStream(outputFilePath)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    showShortSnack("照片保存失败");
                    // Returning here sets no result and keeps the screen open, so the user can
                    // press capture again.
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
