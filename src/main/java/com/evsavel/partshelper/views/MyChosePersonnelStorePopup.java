package com.evsavel.partshelper.views;

import android.content.Context;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyChosePersonnelStoreAdapter;
import com.evsavel.partshelper.bean.StoreBean;

import java.util.List;

/**
 * Bottom sheet for picking several stores. The caller handles row taps on adapter (toggling ids
 * and calling adapter.setChecked).
 */
public class MyChosePersonnelStorePopup extends StorePickPopup {

    public MyChosePersonnelStoreAdapter adapter;

    /**
     * checkIds is the caller's list of checked store ids; rows whose ID it holds show checked.
     */
    public MyChosePersonnelStorePopup(Context context, List<StoreBean> stores, List<String> checkIds) {
        this(context, new MyChosePersonnelStoreAdapter(R.layout.item_my_chose_personnel_store, stores, checkIds));
    }

    private MyChosePersonnelStorePopup(Context context, MyChosePersonnelStoreAdapter adapter) {
        super(context, adapter);
        this.adapter = adapter;
    }
}
