// Stand-in for the TakePhoto library's TakePhotoImpl (com.jph.takephoto): starts the gallery
// (ACTION_PICK) or the camera (ACTION_IMAGE_CAPTURE) for a result, then in onActivityResult turns
// the answer into a file, crops it when asked (centre crop to the CropOptions size, no crop
// screen), compresses it when a CompressConfig is set and hands it to the TakeResultListener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_GALLERY = 0x7A01;
    private static final int RC_CAPTURE = 0x7A02;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private File captureFile;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        outPutUri = null;
        cropOptions = null;
        startGallery();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startGallery();
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        this.cropOptions = null;
        captureFile = "file".equals(outPutUri.getScheme()) ? new File(outPutUri.getPath()) : cacheFile("capture");
        startCapture();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        captureFile = cacheFile("capture");
        startCapture();
    }

    /**
     * The showCompressDialog flag is ignored in this stub, unlike the library, where it shows a
     * progress dialog while the picture is being compressed.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable("takephoto_out_uri");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto_compress");
        String capture = savedInstanceState.getString("takephoto_capture");
        captureFile = capture == null ? null : new File(capture);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out_uri", outPutUri);
        outState.putSerializable("takephoto_crop", cropOptions);
        outState.putSerializable("takephoto_compress", compressConfig);
        if (captureFile != null) {
            outState.putString("takephoto_capture", captureFile.getPath());
        }
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, RC_GALLERY);
    }

    private void startCapture() {
        File parent = captureFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", captureFile);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(captureFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, RC_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(TImage.of("")), "没有可以使用的相机或相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_GALLERY && requestCode != RC_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File source = null;
        try {
            if (requestCode == RC_CAPTURE) {
                source = captureFile;
            } else if (data != null && data.getData() != null) {
                source = fileOf(data.getData());
            }
            if (source == null || !source.exists() || source.length() == 0) {
                listener.takeFail(TResult.of(TImage.of(source == null ? "" : source.getPath())), "没有获取到图片");
                return;
            }
            File result = source;
            if (cropOptions != null) {
                result = outPutUri != null && "file".equals(outPutUri.getScheme()) ? new File(outPutUri.getPath()) : cacheFile("crop");
                crop(source, result, cropOptions);
            }
            TImage image = TImage.of(result.getPath());
            if (compressConfig != null) {
                image.setCompressPath(compress(result, compressConfig).getPath());
            }
            listener.takeSuccess(TResult.of(image));
        } catch (IOException e) {
            listener.takeFail(TResult.of(TImage.of(source == null ? "" : source.getPath())), e.getMessage());
        }
    }

    private File cacheFile(String prefix) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir = new File(dir, "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    /** The file behind a picked Uri: its MediaStore path where readable, else a copy. */
    private File fileOf(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return new File(path);
                }
            }
        } catch (RuntimeException ignored) {
            // not a MediaStore Uri: copied below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = cacheFile("pick");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取图片");
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }

    private static Bitmap decode(File file, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("图片无法解码");
        }
        return bitmap;
    }

    private static void write(Bitmap bitmap, int quality, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    private static void crop(File source, File target, CropOptions options) throws IOException {
        Bitmap bitmap = decode(source, 1);
        int outX = options.getOutputX();
        int outY = options.getOutputY();
        if (outX > 0 && outY > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cropW = w;
            int cropH = (int) ((long) w * outY / outX);
            if (cropH > h) {
                cropH = h;
                cropW = (int) ((long) h * outX / outY);
            }
            bitmap = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            bitmap = Bitmap.createScaledBitmap(bitmap, outX, outY, true);
        }
        write(bitmap, 90, target);
    }

    /** Scales the longest side down to maxPixel and lowers the JPEG quality until maxSize fits. */
    private File compress(File file, CompressConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest > 0 && longest <= config.getMaxPixel() && file.length() <= config.getMaxSize()) {
            return file;
        }
        int sample = 1;
        while (longest / (sample * 2) >= config.getMaxPixel()) {
            sample *= 2;
        }
        Bitmap bitmap = decode(file, sample);
        float scale = config.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > config.getMaxSize() && quality >= 10);
        File target = cacheFile("compress");
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
        }
        return target;
    }
}
