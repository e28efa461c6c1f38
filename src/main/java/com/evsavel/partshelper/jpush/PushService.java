/*
 * Subclass of JPush's JCommonService with no added behavior.
 */
package com.evsavel.partshelper.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
