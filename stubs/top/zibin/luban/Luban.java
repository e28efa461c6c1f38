// Stand-in for the Luban image compressor (top.zibin.luban): on a worker thread each loaded
// picture (path, File or Uri) larger than ignoreBy KB is scaled to at most 1280 px on its longest
// side and saved as a JPEG in the cache folder "luban_disk_cache"; smaller ones are passed on as
// they are. The listener is called on the main thread: onStart once, then onSuccess or onError
// for each picture in order.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<Object> sources;
    private final int ignoreSizeKb;
    private final OnCompressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        context = builder.context;
        sources = builder.sources;
        ignoreSizeKb = builder.ignoreBy;
        listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Object source : sources) {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress(source);
                    } catch (IOException | RuntimeException e) {
                        error = e;
                    }
                    deliver(result, error);
                }
            }
        }, "luban").start();
    }

    private void deliver(final File result, final Throwable error) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onSuccess(result);
                }
            }
        });
    }

    private File cacheDir() {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir = new File(dir, "luban_disk_cache");
        dir.mkdirs();
        return dir;
    }

    private File compress(Object source) throws IOException {
        File file;
        if (source instanceof File) {
            file = (File) source;
        } else if (source instanceof Uri && !"file".equals(((Uri) source).getScheme())) {
            file = copy((Uri) source);
        } else if (source instanceof Uri) {
            file = new File(((Uri) source).getPath());
        } else if (source != null) {
            file = new File(source.toString());
        } else {
            throw new IOException("no picture to compress");
        }
        if (!file.exists()) {
            throw new IOException("file not found: " + file.getPath());
        }
        if (file.length() <= ignoreSizeKb * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Luban chooses its inSampleSize from the sides and their ratio and does not scale
        // further; this stub instead halves until the longest side would fall under 1280 px, then
        // scales down to exactly 1280 below. For example, 4000x3000 gets sample 2 (2000x1500),
        // then scale 0.64 gives 1280x960.
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + file.getPath());
        }
        float scale = MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File target = new File(cacheDir(), System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // Unlike Luban, which turns a JPEG upright by its EXIF orientation before saving, this
            // stub writes the pixels as decoded, so a photo stored rotated can come out sideways.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return target;
    }

    private File copy(Uri uri) throws IOException {
        File target = new File(cacheDir(), "src_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreBy = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public <T> Builder load(List<T> list) {
            sources.addAll(list);
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
