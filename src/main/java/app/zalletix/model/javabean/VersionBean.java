/*
 * Holds update information in four read-only fields, and toString renders all of them.
 */
package app.zalletix.model.javabean;

/**
 * 版本更新信息
 */
public class VersionBean {
    /**
     * 1 无更新，2 普通更新，3 强制更新
     */
    private int code;
    private String versionName;
    private String content;
    private String url;

    public int getCode() {
        return code;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // String fields are quoted and code is not, and a null field prints as null. For example,
        // code 2 with no url yields "code=2" and "url='null'".
        return "VersionBean{" +
                "code=" + code +
                ", versionName='" + versionName + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
