package com.evsavel.partshelper.bean.points;

import java.util.ArrayList;

/**
 * One points conversion record of the list: the record fields plus its goods.
 */
public class PointConvertRecordItemObject extends PointConvertRecordDetailObject {

    private ArrayList<PointGoodDetailObject> parts;

    public ArrayList<PointGoodDetailObject> getParts() {
        return parts;
    }
}
