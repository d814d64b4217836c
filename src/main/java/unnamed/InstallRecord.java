package unnamed;

/** One clicked ad app waiting to be installed (InstallTrackManager keeps them by package name and stores them as JSON). */
public class InstallRecord {
    private String packageName;
    private long timestamp;
    private String beanJson;
    private boolean reported;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getBeanJson() {
        return beanJson;
    }

    public void setBeanJson(String beanJson) {
        this.beanJson = beanJson;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public String toString() {
        return packageName + "@" + timestamp + (reported ? " reported" : "");
    }
}
