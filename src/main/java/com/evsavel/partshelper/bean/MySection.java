/*
 * Adapts detail objects into section-list entries. One constructor builds a header row from a
 * title string, and the other wraps a single item.
 */
package com.evsavel.partshelper.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<LimitObject.LimitGrpoupDetailObject> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(LimitObject.LimitGrpoupDetailObject object) {
        super(object);
    }

}
