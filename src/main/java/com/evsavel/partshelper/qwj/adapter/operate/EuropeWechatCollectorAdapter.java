/*
 * Fills one row per WeChat collector entry with its name and worker name. The worker text is
 * registered as a child click target with the base adapter, so the host handles taps on it through
 * the adapter's child click listener rather than in this class.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.EuropeWechatCollectorObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 欧系微信采集
 */
public class EuropeWechatCollectorAdapter extends BaseQuickAdapter {

    public EuropeWechatCollectorAdapter() {
        super(R.layout.item_europe_wechat_collector);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes the list holds only the nested item type.
        EuropeWechatCollectorObject.EuropeWechatCollectorItemObject object = (EuropeWechatCollectorObject.EuropeWechatCollectorItemObject) item;

        helper.setText(R.id.txt_name, object.getName())
                .setText(R.id.txt_user, object.getWorkerName());
        helper.addOnClickListener(R.id.txt_user);

    }

}
