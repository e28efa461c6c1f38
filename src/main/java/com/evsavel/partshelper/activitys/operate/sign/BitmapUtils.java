/*
 * Decodes an image file at a smaller size: a bounds-only decode reads its width and height,
 * calculateInSampleSize picks a power-of-two sample factor, the second decode reads fewer pixels,
 * and createScaleBitmap stretches them to the exact size.
 */
package com.evsavel.partshelper.activitys.operate.sign;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
	public static Bitmap decodeSampledBitmapFromFile(String imgpath, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgpath, options); // 读取图片长宽，目的是得到图片的宽，高

		// 计算缩放比
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;

		Bitmap scalabitmap = BitmapFactory.decodeFile(imgpath, options);
		scalabitmap = createScaleBitmap(scalabitmap, reqWidth, reqHeight);
		return scalabitmap;
	}
	/**
	 * 生成适合要求的图片，指定宽高.
	 * 
	 * @param src
	 *            原始图片
	 * @return scaled bitmap
	 */
	public static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
		if (dstHeight <= 0 || dstWidth <= 0 ){
			return null;
		}
		try{
			Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
			// createScaledBitmap may return src itself when no scaling is needed; recycling it
			// then would free the result.
			if (src != dst) { // 如果没有缩放，那么不回收
				src.recycle(); // 释放Bitmap的native像素数组
			}
			return dst;
		}catch (Exception e){
			return null;
		}
	}


	// 根据所需尺寸，计算缩放比
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// Doubles while both halves still exceed the target: 1000 wide by 800 high, asked for
			// 200x100, gives halves 500 and 400, then 2, then 4, and stops since 400/4 = 100 is
			// not above 100.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}
