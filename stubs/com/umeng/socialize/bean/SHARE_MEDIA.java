// Stand-in for Umeng social share: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, TENCENT, SINA, RENREN, DOUBAN
}
