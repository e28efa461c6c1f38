/*
 * Full-screen dialog that shows one image, loaded by Glide from whatever source object the caller
 * passes. A tap on the image closes the dialog. All layout and loading happen in onCreate, so
 * nothing is shown until the dialog is first displayed.
 */
package com.evsavel.partshelper.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * 图片弹出
 */

public class MyImageDialog extends Dialog {
    /**
     * Any source Glide can load, such as a URL string, a file or a bitmap. It is kept untyped so
     * that callers can pass any of these.
     */
    private Object bitmap;
    private Context context;

    public MyImageDialog(Context context, Object bitmap) {
        super(context, R.style.dialog);
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature must run before setContentView, or
        // Android throws.
        this.getWindow().requestFeature(1);
        this.setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.my_image_dialog, (ViewGroup) null));
        // -1 as an ARGB int is opaque white, and -1 for both layout sizes is MATCH_PARENT, so the
        // dialog fills the screen on a white background.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        this.getWindow().setLayout(-1, -1);
        this.initView();
        this.initData();
    }

    private void initView() {
        ImageView imageView = (ImageView) this.findViewById(R.id.img);

        RequestOptions options = new RequestOptions();
        // fitCenter scales the image to fit inside the view with its aspect ratio kept.
        options.fitCenter();

        Glide.with(this.context)
                .load(bitmap)
                .apply(options)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after the previous one are ignored, so one quick double
                // tap closes the dialog only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 防止重复点击
                    return;
                }
                MyImageDialog.this.dismiss();
            }
        });
    }

    private void initData() {
    }
}
