// Stand-in for Umeng social share: what a post reports with its status.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
