package unnamed;

/**
 * One row of /props/Settings.txt: Key, Value, From, To, Detail, Remarks (the key and the remarks
 * are not kept).
 */
public final class SettingEntry {
    private String value, from, to, detail;

    /**
     * All six columns are taken so one row maps to one call; the key and the remarks are dropped.
     */
    public SettingEntry(String key, String value, String from, String to, String detail, String remarks) {
        this.value = value;
        this.from = from;
        this.to = to;
        this.detail = detail;
    }

    public String getValue() {
        return value;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDetail() {
        return detail;
    }
}
