// Stand-in for the NetEase NIM SDK 6.x (uinfo.UserInfoProvider): supplies user names/avatars to the SDK. The offline stand-in
// never asks for them, so the interface declares no methods.
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {
}
