package com.evsavel.partshelper.bean;

/**
 * The current red packet campaign: the campaign fields plus whether it has ended (1).
 */
public class RedPacketBean extends RedPacketDetailsBean.MarketingRedEnvelopesBean {

    private int end;

    public int getEnd() {
        return end;
    }
}
