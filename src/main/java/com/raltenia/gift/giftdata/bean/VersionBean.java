package com.raltenia.gift.giftdata.bean;

/**
 * Version check reply: the newest version, its notes ("|" separates lines), the APK address and
 * whether the update is enforced ("true"/"false").
 */
public class VersionBean {

    private String Version;
    private String Description;
    private String DownloadUrl;
    private String Enforce;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public String getEnforce() {
        return Enforce;
    }

    public void setEnforce(String Enforce) {
        this.Enforce = Enforce;
    }
}
