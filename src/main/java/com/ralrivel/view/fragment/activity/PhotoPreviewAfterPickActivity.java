package com.ralrivel.view.fragment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrivel.R;
import com.ralrivel.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能描述：拍照/相册选图后的预览页。确定时按需把图片中间裁成 clip_width:clip_height 的比例并存成 JPEG，
 * 以 "photo_path" 返回；取消返回 RESULT_CANCELED。
 */
public class PhotoPreviewAfterPickActivity extends AppCompatActivity {

    private String photoPath;
    private boolean willCropImage;
    private int clipWidth;
    private int clipHeight;
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        Intent intent = getIntent();
        photoPath = intent.getStringExtra("photo_path");
        willCropImage = intent.getBooleanExtra("will_crop_image", false);
        clipWidth = intent.getIntExtra("clip_width", 0);
        clipHeight = intent.getIntExtra("clip_height", 0);

        // Album pictures come at full camera size; a sampled copy whose shorter side stays at least
        // 1080 is enough to show and crop.
        photo = decodeSampled(photoPath, 1080, 1080);
        ((ImageView) findViewById(R.id.iv_photo_preview)).setImageBitmap(photo);

        findViewById(R.id.tv_photo_preview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.tv_photo_preview_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        if (photo == null) {
            ToastUtil.getInstance().showToast("图片读取失败");
            return;
        }
        String resultPath = photoPath;
        if (willCropImage) {
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            if (!saveJpeg(cropCenter(photo, clipWidth, clipHeight), out)) {
                ToastUtil.getInstance().showToast("图像存储失败！");
                return;
            }
            resultPath = out.getAbsolutePath();
        }
        Intent data = new Intent();
        data.putExtra("photo_path", resultPath);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Cuts the largest centred part of the given aspect ratio out of the bitmap. Without a ratio
     * (either side 0) the bitmap is kept whole.
     */
    private static Bitmap cropCenter(Bitmap src, int ratioWidth, int ratioHeight) {
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        if ((long) width * ratioHeight > (long) height * ratioWidth) {
            width = (int) ((long) height * ratioWidth / ratioHeight);
        } else {
            height = (int) ((long) width * ratioHeight / ratioWidth);
        }
        return Bitmap.createBitmap(src, (src.getWidth() - width) / 2, (src.getHeight() - height) / 2, width, height);
    }

    /**
     * Decodes src scaled down to fit within w x h (keeping its ratio), saves it as a JPEG beside
     * src and returns the new file, or null when src can't be decoded or the file can't be written.
     */
    public static File createAndSaveScaledBitmap(File src, int w, int h) {
        Bitmap bitmap = decodeSampled(src.getAbsolutePath(), w, h);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(src.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_scaled.jpg");
        return saveJpeg(bitmap, out) ? out : null;
    }

    /**
     * Decodes the file with the largest power-of-two sample size that still leaves it at least
     * w x h (or its own size when smaller); null when it can't be read.
     */
    private static Bitmap decodeSampled(String path, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream fis = new FileInputStream(path)) {
            BitmapFactory.decodeStream(fis, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= w && options.outHeight / (sampleSize * 2) >= h) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (FileInputStream fis = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(fis, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean saveJpeg(Bitmap bitmap, File out) {
        try (FileOutputStream fos = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
