// Stand-in for umeng share's SHARE_MEDIA: the share targets.
package com.umeng.socialize.bean;

/**
 * Share platforms; MORE is the system share sheet, which the stand-in ShareAction uses.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, MORE
}
