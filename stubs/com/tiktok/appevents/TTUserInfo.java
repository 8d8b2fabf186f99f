// Stand-in for the TikTok Business SDK's user info (com.tiktok.appevents.TTUserInfo): c is the current user, b its
// anonymous id.
package com.tiktok.appevents;

public class TTUserInfo {
    public static final TTUserInfo c = new TTUserInfo();

    public String b;
}
