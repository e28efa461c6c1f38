// Stand-in for the scanner library's Constant (com.yzq.zxinglibrary): the extra names a scan is
// configured with and answered in.
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String CODED_CONTENT = "codedContent";
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
}
