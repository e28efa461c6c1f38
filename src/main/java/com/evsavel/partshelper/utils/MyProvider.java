package com.evsavel.partshelper.utils;

import android.support.v4.content.FileProvider;

//继承android提供的provider
public class MyProvider extends FileProvider {
}
