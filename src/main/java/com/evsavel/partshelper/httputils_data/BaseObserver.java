package com.evsavel.partshelper.httputils_data;

import android.content.Context;

/**
 * Observer for the data service's answers. They come in the same BaseBean form as the main
 * service's, so the handling is that of the main BaseObserver.
 */
public abstract class BaseObserver<T> extends com.evsavel.partshelper.httputils.BaseObserver<T> {

    public BaseObserver(Context context, boolean reach) {
        super(context, reach);
    }
}
