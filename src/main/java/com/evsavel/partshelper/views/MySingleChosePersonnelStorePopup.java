package com.evsavel.partshelper.views;

import android.content.Context;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MySingleChosePersonnelStoreAdapter;
import com.evsavel.partshelper.bean.StoreBean;

import java.util.List;

/**
 * Bottom sheet for picking one store. The caller handles row taps on adapter (keeping the picked
 * id and calling adapter.setChecked).
 */
public class MySingleChosePersonnelStorePopup extends StorePickPopup {

    public MySingleChosePersonnelStoreAdapter adapter;

    /**
     * checkId is the id of the store shown checked, or empty for none.
     */
    public MySingleChosePersonnelStorePopup(Context context, List<StoreBean> stores, String checkId) {
        this(context, new MySingleChosePersonnelStoreAdapter(R.layout.item_my_chose_personnel_store, stores, checkId));
    }

    private MySingleChosePersonnelStorePopup(Context context, MySingleChosePersonnelStoreAdapter adapter) {
        super(context, adapter);
        this.adapter = adapter;
    }
}
