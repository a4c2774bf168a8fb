// Stand-in for czy1121/update 1.x (ezy.boost.update.UpdateInfo): description of an available app version.
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate = false;
    public boolean isSilent = false;
    public boolean isForce = false;
    public boolean isAutoInstall = true;
    public boolean isIgnorable = true;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public String md5;
    public long size;
}
